// Stand-in for CameraX camera-core (not served here): only what the app calls.
package androidx.camera.core;

/** Reports why a picture was not taken. */
public class ImageCaptureException extends Exception {
    /**
     * There is no getImageCaptureError accessor here, unlike CameraX.
     */
    private final int imageCaptureError;

    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }
}
