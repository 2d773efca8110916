/*
 * Reloadable bike screen contract covering success, an error card, retry, showing and hiding
 * loading, and a bike's type.
 */
package com.privalio.registration.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.registration.errors.TranslatableApiError;

public interface BikeView  extends ReloadableView{
    void showSuccess();

    void showBikeCard(TranslatableApiError error);

    void showRetry();

    void showLoading();

    void hideLoading();

    void showBikeType(Bike bike, BikeType type);
}
