// Stand-in for CameraX camera-core (not served here): only what the app calls.
package androidx.camera.core;

/** Base of what can be bound to a camera (Preview, ImageCapture). */
public abstract class UseCase {
    /** Set when bound to the stand-in's camera. */
    public boolean bound;

    UseCase() {
    }
}
