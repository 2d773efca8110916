/*
 * Contract that TheftCasePresenter uses to show the bike, its theft case and any loading error.
 */
package com.privalio.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;

public interface TheftCaseView {
    void onError(Throwable error);

    void showBike(Bike bike);

    void showTheftCase(TheftCase theftCase);
}
