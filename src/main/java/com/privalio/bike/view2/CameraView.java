/*
 * Camera screen callbacks; PhotoUploader calls onUploadSuccess or onUploadError with upload
 * results on the main thread.
 */
package com.privalio.bike.view2;

import com.privalio.ctkit.sdk.data.UploadedFile;

public interface CameraView {
    void onCaptureClicked();

    void onUploadSuccess(UploadedFile uploadedFile);

    void onUploadError(Object error);

    void onGalleryClicked();

    void onBackPressed();

    void takePicture();
}
