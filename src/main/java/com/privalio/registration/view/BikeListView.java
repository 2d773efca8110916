/*
 * View contract for a bike list: show the list, add or update a bike with its BikeType, and show
 * an error card or empty message.
 */
package com.privalio.registration.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.registration.errors.TranslatableApiError;

public interface BikeListView {
    void showList();

    void addBike(Bike bike, BikeType type);

    void showListBikeCard(TranslatableApiError error);

    void showEmptyMessage();

    void updateBike(Bike bike, BikeType type);
}
