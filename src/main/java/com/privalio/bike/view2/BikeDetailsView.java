/*
 * BikePresenter calls onBikeUpdated with each bike it adopts or reconfirms.
 */
package com.privalio.bike.view2;

import com.privalio.ctkit.sdk.data.Bike;

public interface BikeDetailsView {
   void onBackPressed();

   void onBikeUpdated(Bike bike);

   void saveBike();
}
