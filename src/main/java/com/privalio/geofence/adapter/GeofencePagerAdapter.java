/*
 * Turns a list of geofences into ViewPager pages, inflating one binding per page and filling it
 * with the geofence, its diameter, its page number and the page count. Stats come from the shared
 * AppStore state rather than from the list, and they are attached only when exactly one stats
 * entry carries the geofence's id. The first page gets its left arrow disabled and the last page
 * its right arrow. setGeofences swaps in a new list and tells the pager to rebuild.
 */
package com.privalio.geofence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.privalio.binding.GeofencePagerItemBinding;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.GeofenceStats;
import com.privalio.geofence.view.GeofenceItemView;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GeofencePagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Starts empty and is replaced, not copied, by setGeofences.
     */
    private List<Geofence> geofences;
    private final GeofenceItemView listener;

    public GeofencePagerAdapter(Context mContext, GeofenceItemView mListener) {
        super();

        this.context = mContext;
        this.listener = mListener;
        this.geofences = new ArrayList<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object any) {
        container.removeView((View) any);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.geofences.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GeofencePagerItemBinding mBinding = GeofencePagerItemBinding.inflate(LayoutInflater.from(context), container, false);
        // The adapter must add the page to the container itself, which is why inflate was told not
        // to attach.
        container.addView(mBinding.getRoot());
        mBinding.setGeofence(geofences.get(position));
        // Twice the radius, rounded up: radius 12.3 gives 24.6, shown as 25.0.
        mBinding.setDistance(Math.ceil(geofences.get(position).getRadius() * 2));
        // When the state holds no stats at all, setStats is never called for this page.
        if (!((AppState) AppStore.getAppStore().getState()).getGeofenceListState().getStats().isEmpty()) {
            Iterator<GeofenceStats> iterator = ((AppState) AppStore.getAppStore().getState()).getGeofenceListState().getStats().iterator();

            // the stats are only set when exactly one entry belongs to this geofence
            GeofenceStats match = null;
            boolean found = false;
            boolean several = false;
            // With ids [4, 7, 4] for geofence 4, the first 4 is kept and the second sets several,
            // so the stats become null.
            while (iterator.hasNext()) {
                GeofenceStats stats = iterator.next();
                if (stats.getGeofenceId() != this.geofences.get(position).getId()) {
                    continue;
                }
                if (found) {
                    several = true;
                    break;
                }
                found = true;
                match = stats;
            }

            mBinding.setStats(several ? null : match);
        }

        mBinding.setViewModel(this.listener);
        mBinding.setActive(geofences.size() > 1);
        if (position == 0) {
            ImageView leftArrowImageView = mBinding.iconImageView;
            leftArrowImageView.setEnabled(false);
        }

        // With a single geofence, both this arrow and the left arrow are disabled.
        if (position == geofences.size() - 1) {
            ImageView rightArrowImageView = mBinding.arrowImageView;
            rightArrowImageView.setEnabled(false);
        }

        // The third page gets 3 here, while setProgress receives the total count.
        mBinding.setRadius(position + 1);
        mBinding.setProgress(geofences.size());
        View view = mBinding.getRoot();
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object any) {
        // The page view itself is the key object returned by instantiateItem.
        return Intrinsics.areEqual(view, any);
    }

    public final void setGeofences(List<Geofence> geofences) {
        this.geofences = geofences;
        notifyDataSetChanged();
    }
}
