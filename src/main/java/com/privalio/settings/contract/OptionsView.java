/*
 * Lists the display calls the options presenter makes: a summary, an empty state and a count of
 * added items.
 */
package com.privalio.settings.contract;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;

public interface OptionsView {
   void showSummary(boolean hasConnectivity, boolean hasInsurance, Bike bike, int bikeCount, BikeFeatures features);

   void showEmptyState();

   void showAddedCount(int count);
}
