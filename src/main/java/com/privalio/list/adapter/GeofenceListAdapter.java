/*
 * RecyclerView adapter that shows each Geofence of the given list as a card. onCreateViewHolder
 * inflates a card binding into a GeofenceViewHolder, and onBindViewHolder binds the geofence at
 * that position and hands the holder the shared selection listener. The list is kept by reference,
 * so changes made to it by the caller show only after the adapter is told of them.
 */
package com.privalio.list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.LayoutItemGeofenceCardBinding;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.geofence.view.GeofenceSelectionView;
import com.privalio.geofence.list.GeofenceViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceListAdapter extends RecyclerView.Adapter<GeofenceViewHolder> {
   private final ArrayList<Geofence> geofences;
   private final GeofenceSelectionView listener;

   public GeofenceListAdapter(ArrayList<Geofence> mGeofences, GeofenceSelectionView mListener) {
      Intrinsics.checkNotNullParameter(mGeofences, "mGeofences");
      Intrinsics.checkNotNullParameter(mListener, "mListener");
      geofences = mGeofences;
      listener = mListener;
   }

   @Override
   public void onBindViewHolder(GeofenceViewHolder viewHolder, int position) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      // With an empty list nothing is bound, because getItemCount is then 0.
      if (!geofences.isEmpty()) {
         Object item = geofences.get(position);
         // Throws NullPointerException with this message if the list holds null at this position.
         Intrinsics.checkNotNullExpressionValue(item, "mGeofences[position]");
         viewHolder.bindGeofence((Geofence)item);
         viewHolder.setListener(listener);
      }

   }

   @Override
   public GeofenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToParent is false because the RecyclerView adds the item view itself.
      LayoutItemGeofenceCardBinding binding = LayoutItemGeofenceCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "LayoutItemGeofenceCardBi….context), parent, false)");
      return new GeofenceViewHolder(binding);
   }

   @Override
   public int getItemCount() {
      // Read live from the shared list on each call.
      return geofences.size();
   }
}
