/*
 * Adds showing a location, hiding markers and refreshing the map to AddressView.
 */
package com.privalio.dealer.view;

import com.privalio.ctkit.sdk.data.LatLong;

public interface LocationMapView extends AddressView {
   void showLocation(LatLong location);

   void hideMarkers();

   void refreshMap();
}
