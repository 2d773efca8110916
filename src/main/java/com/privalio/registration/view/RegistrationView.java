/*
 * Reloadable registration screen contract: registered and unregistered states, the account and its
 * User, bike details with their type, an error card and progress.
 */
package com.privalio.registration.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.registration.errors.TranslatableApiError;

public interface RegistrationView extends ReloadableView {
    void showUnregistered();

    void showRegistered();

    void showAccount();

    void showUser(User user);

    void showBikeDetails(Bike bike, BikeType bikeType);

    void showBikeCard(TranslatableApiError error);

    void showProgress();
}
