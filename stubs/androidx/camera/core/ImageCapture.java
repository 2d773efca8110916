// Stand-in for CameraX camera-core (not served here): only what the app calls.
package androidx.camera.core;

import android.net.Uri;
import android.util.Size;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Still-capture use case. Once bound, takePicture writes a small placeholder picture (a 1x1 PNG)
 * to the asked file, as a camera would write its shot; unbound, or when the file can't be written,
 * it reports an error. The callback runs on the given executor.
 */
public final class ImageCapture extends UseCase {
    static final int ERROR_INVALID_CAMERA = 4;

    /**
     * This stub only stores these settings and takePicture ignores them, whereas CameraX applies
     * them to the capture.
     */
    private final Size targetResolution;
    private final int captureMode;
    private final int flashMode;

    private ImageCapture(Builder builder) {
        this.targetResolution = builder.targetResolution;
        this.captureMode = builder.captureMode;
        this.flashMode = builder.flashMode;
    }

    static final int ERROR_FILE_IO = 1;

    /** A 1x1 grey PNG. */
    private static final String PLACEHOLDER = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==";

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
        if (!bound) {
            final ImageCaptureException error = new ImageCaptureException(ERROR_INVALID_CAMERA,
                    "Not bound to a valid Camera [" + this + "]", null);
            executor.execute(() -> callback.onError(error));
            return;
        }
        try {
            // Writes the same fixed bytes on the calling thread, whatever the settings, instead of
            // a frame from a camera as CameraX does.
            java.nio.file.Files.write(outputFileOptions.file.toPath(), java.util.Base64.getDecoder().decode(PLACEHOLDER));
            executor.execute(() -> callback.onImageSaved(new OutputFileResults(Uri.fromFile(outputFileOptions.file))));
        } catch (java.io.IOException e) {
            executor.execute(() -> callback.onError(new ImageCaptureException(ERROR_FILE_IO, e.getMessage(), e)));
        }
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    /** Where a picture is written. */
    public static final class OutputFileOptions {
        private final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** What a saved picture reports. */
    public static final class OutputFileResults {
        /**
         * There is no getSavedUri here, unlike CameraX's OutputFileResults.
         */
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }
    }

    public static final class Builder {
        private Size targetResolution;
        private int captureMode;
        private int flashMode;

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public Builder setCaptureMode(int captureMode) {
            this.captureMode = captureMode;
            return this;
        }

        public Builder setFlashMode(int flashMode) {
            this.flashMode = flashMode;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(this);
        }
    }
}
