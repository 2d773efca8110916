package com.privalio.bike.view2;

import com.privalio.ctkit.sdk.data.Bike;

/**
 * Driven by BikeCustomiseImagePresenter, which calls updateBike once bike state is loaded.
 */
public interface BikeCustomiseView {
    void hideLoading();

    void showLoading();

    void updateBike(Bike bike);

    /**
     * Retake from the picture screen: opens the camera for a new picture.
     */
    void showCapturePicture();

    /**
     * Confirm from the picture screen: goes on with the bike's current image.
     */
    void showBikeImage();
}
