/*
 * Lookup contract that adds loading, a BikeStatus error and bike display to BaseView and
 * NavigationView.
 */
package com.privalio.registration.view;

import com.privalio.base.BaseView;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.state.BikeStatus;

public interface BikeLookupView extends BaseView, NavigationView {
    void showLookupLoading();

    void showLookupError(BikeStatus type);

    void showBike(Bike bike);
}
