/*
 * View showing a bike's owner details, or a state with no owner.
 */
package com.privalio.recovery.contracts;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.User;

public interface BikeOwnerView extends BaseView {

    public void showOwnerDetails(Bike bike, User user);

    public void showNoOwner();
}
