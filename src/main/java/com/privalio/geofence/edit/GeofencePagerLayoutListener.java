/*
 * Copies the measured height of the binding's mapOverlay into the fragment's contentHeight after
 * each global layout pass.
 */
package com.privalio.geofence.edit;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.privalio.binding.GeofencesMapBinding;

final class GeofencePagerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GeofencesMapBinding binding;
    final GeofenceDetailsFragment fragment;

    GeofencePagerLayoutListener(GeofencesMapBinding binding, GeofenceDetailsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        ViewGroup main = this.binding.mapOverlay;
        // The listener stays registered, so every layout pass overwrites the value with the latest
        // measurement.
        this.fragment.contentHeight = main.getMeasuredHeight();
    }
}
