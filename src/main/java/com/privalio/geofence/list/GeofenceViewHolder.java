/*
 * Shows one Geofence in a card and passes the card's selection on to a listener. The constructor
 * registers the holder as the binding's callback, so card events arrive in onGeofence.
 * bindGeofence stores the item and pushes it into the binding. setListener must be called before
 * selections go anywhere.
 */
package com.privalio.geofence.list;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.LayoutItemGeofenceCardBinding;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.bike.view.GeofenceCallback;
import com.privalio.geofence.view.GeofenceSelectionView;

/**
 * View Holder for Geofences in RecyclerView.
 */
public final class GeofenceViewHolder extends RecyclerView.ViewHolder implements GeofenceCallback {

    private GeofenceSelectionView listener;
    private LayoutItemGeofenceCardBinding binding;
    private Geofence geofence;
    public GeofenceViewHolder(LayoutItemGeofenceCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.setCallback(this);
    }

    @Override
    public void onGeofence(Geofence geofence) {
        if (listener != null) {
            // Only the geofence id is passed on. With no listener set, the event is ignored.
            listener.onGeofenceSelected(geofence.getId());
        }
    }

    public final void bindGeofence(Geofence geofence){
        this.geofence = geofence;

        // A null geofence is still stored, but the binding keeps showing the item it had before.
        if (geofence != null) {
            if (binding != null) {
                binding.setGeofence(geofence);
            }
        }
    }

    public final void setListener(GeofenceSelectionView listener) {
        this.listener = listener;
    }

}
