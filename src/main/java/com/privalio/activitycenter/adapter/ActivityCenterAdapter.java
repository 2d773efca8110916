package com.privalio.activitycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.activitycenter.item.ActivityViewHolder;
import com.privalio.activity.model.ActivityModel;
import com.privalio.feed.view.ActivityListener;
import com.privalio.axa.R;
import com.privalio.binding.LayoutItemActivityCenterBinding;
import com.daimajia.swipe.d.b;

import java.util.ArrayList;

/**
 * Two instances back the featured and non-featured lists; each keeps its own swipe item manager.
 */
public final class ActivityCenterAdapter extends RecyclerView.Adapter<ActivityViewHolder> implements com.daimajia.swipe.d.a, b {

    private final ActivityListener listener;
    private final Context context;
    /**
     * Callers mutate this list directly and must then notify the adapter themselves.
     */
    private ArrayList<ActivityModel> activityCenters;
    private com.daimajia.swipe.c.b swipeItemManager;

    public ActivityCenterAdapter(ActivityListener mListener, Context context) {
        this.listener = mListener;
        this.context = context;
        activityCenters = new ArrayList<>();
        this.swipeItemManager = new com.daimajia.swipe.c.b(this);
    }

    private void closeAllSwipeItems() {
        this.swipeItemManager.c();
    }

    public final ArrayList<ActivityModel> getActivityCenters() {
        return activityCenters;
    }

    /**
     * The removal notification is sent and open swipe items are closed before the element leaves
     * the list, so index must still be valid here.
     */
    public final void removeActivityCenter(int index) {
        n(index);
        closeAllSwipeItems();
        activityCenters.remove(index);
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder viewHolder, int index) {
        viewHolder.bind(activityCenters.get(index));
        viewHolder.setListener(listener);
        // Registers the bound row with the swipe manager at its current position so open/closed
        // state follows the index.
        this.swipeItemManager.f(viewHolder.itemView, index);
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutItemActivityCenterBinding itemView = LayoutItemActivityCenterBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);

        return new ActivityViewHolder(itemView, context);
    }

    /**
     * Every row uses the same swipe layout id, whatever the position.
     */
    @Override
    public int c(int i2) {
        return R.id.activityItemSwipeLayout;
    }

    @Override
    public int getItemCount() {
        return activityCenters.size();
    }
}
