// Stand-in for CameraX camera-core (not served here): only what the app calls.
package androidx.camera.core;

import com.google.common.util.concurrent.ListenableFuture;

/** Controls of a bound camera (torch only). */
public interface CameraControl {
    ListenableFuture<Void> enableTorch(boolean torch);
}
