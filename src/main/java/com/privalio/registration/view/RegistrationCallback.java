/*
 * Receives UnregisteredBikePresenter results: the first matching bike, or the searched frame
 * number when none is found.
 */
package com.privalio.registration.view;

import com.privalio.ctkit.sdk.data.UnregisteredBike;

public interface RegistrationCallback {
    void onBikeFound(UnregisteredBike model);

    void onBikeNotFound(String frame);
}
