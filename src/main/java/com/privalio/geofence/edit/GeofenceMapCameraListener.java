/*
 * Reacts to map camera moves on the geofence details screen by comparing the current zoom with the
 * fragment's zoomThreshold minus 0.5 and swapping between the card pager and the expanded map
 * container. Moves made while the fragment's cameraMoving flag is set are ignored.
 */
package com.privalio.geofence.edit;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.privalio.util.views.FragmentNavigator;
import com.mapbox.mapboxsdk.maps.MapboxMap;

final class GeofenceMapCameraListener implements MapboxMap.OnCameraMoveListener {
    final MapboxMap map;
    final GeofenceDetailsFragment fragment;

    GeofenceMapCameraListener(MapboxMap map, GeofenceDetailsFragment fragment) {
        this.map = map;
        this.fragment = fragment;
    }

    @Override
    public final void onCameraMove() {
        // Example with threshold 15: at zoom 14.2, which is below 14.5, with cardShown set, the
        // pager returns and the map collapses. At zoom 14.7 with cardShown clear, the pager is
        // hidden and the map expands. cardShown keeps either branch from repeating on every move.
        if (map.getCameraPosition().zoom < fragment.zoomThreshold - 0.5 && fragment.cardShown && !fragment.cameraMoving) {
            fragment.restoreCardView();
            fragment.collapseCardView();

            fragment.cardShown = false;
        } else if (map.getCameraPosition().zoom >= fragment.zoomThreshold - 0.5 && !fragment.cardShown && !fragment.cameraMoving) {
            if (fragment.binding != null) {
                ViewPager pager = fragment.binding.viewPager;
                if (pager != null) {
                    pager.setVisibility(View.INVISIBLE);
                }
            }
            if (fragment.cardHelper != null) {
                FragmentNavigator fragmentNavigator = fragment.cardHelper;
                Context requireContext = fragment.requireContext();
                View view2 = fragment.binding != null ? fragment.binding.viewPager : null;
                fragmentNavigator.hide(requireContext, view2);
            }
            fragment.cardShown = true;
            fragment.revealCardView();
        }
    }
}
