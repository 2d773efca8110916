package com.privalio.list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.GeofenceItemBindingBase;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.geofence.view.GeofenceSelectionView;
import com.privalio.geofence.list.GeofenceViewHolder;

import java.util.ArrayList;

import kotlin.y.c.l_2;

/**
 * Binds geofences to cards, all sharing one selection listener.
 */
public final class GeofenceListAdapter extends RecyclerView.Adapter<GeofenceViewHolder> {
   /**
    * The caller's list is kept by reference; changes made to it show up only after the adapter is
    * notified.
    */
   private final ArrayList<Geofence> geofences;
   private final GeofenceSelectionView listener;

   public GeofenceListAdapter(ArrayList<Geofence> mGeofences, GeofenceSelectionView mListener) {
      l_2.e(mGeofences, "mGeofences");
      l_2.e(mListener, "mListener");
      geofences = mGeofences;
      listener = mListener;
   }

   @Override
   public void onBindViewHolder(GeofenceViewHolder viewHolder, int position) {
      l_2.e(viewHolder, "viewHolder");
      // Guards an empty list, though with zero items no bind should be requested; a list shrunk
      // without notifying the adapter can still throw on a stale position.
      if (!geofences.isEmpty()) {
         Object item = geofences.get(position);
         l_2.d(item, "mGeofences[position]");
         viewHolder.bindGeofence((Geofence)item);
         viewHolder.setListener(listener);
      }

   }

   @Override
   public GeofenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      l_2.e(parent, "parent");
      // attachToParent is false because RecyclerView attaches the item view itself.
      GeofenceItemBindingBase binding = GeofenceItemBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      l_2.d(binding, "LayoutItemGeofenceCardBi….context), parent, false)");
      GeofenceViewHolder holder = new GeofenceViewHolder(binding);
      return holder;
   }

   @Override
   public int getItemCount() {
      return geofences.size();
   }
}
