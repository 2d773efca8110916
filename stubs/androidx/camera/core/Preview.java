// Stand-in for CameraX camera-core (not served here): only what the app calls.
package androidx.camera.core;

/** Preview use case. It only keeps its surface provider: with no camera there are no frames. */
public final class Preview extends UseCase {
    /** Receives surface requests from a camera; no camera here, so it is never asked. */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
