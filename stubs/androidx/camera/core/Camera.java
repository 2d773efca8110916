// Stand-in for CameraX camera-core (not served here): only what the app calls.
package androidx.camera.core;

/** A camera bound to a lifecycle. With no camera device here, none is ever handed out. */
public interface Camera {
    CameraControl getCameraControl();
}
