/*
 * The callbacks through which BikeDetailsPresenter shows a bike, its features and an invite code,
 * and reports load or revoke results.
 */
package com.privalio.invitecontracts;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;

public interface BikeDetailsView {
    void onRevokeSuccess();

    void showBike(Bike bike);

    void showError(Throwable error);

    void showFeatures(BikeFeatures features);

    void showInviteCode(String inviteCode);

    void showRevokeError(Throwable error);
}
