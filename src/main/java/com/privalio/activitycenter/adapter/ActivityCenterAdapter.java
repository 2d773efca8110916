/*
 * Adapter for one scrolling list of activity items that binds each ActivityModel to an
 * ActivityViewHolder and hands the shared listener to every holder. Swipe-to-reveal state is
 * tracked by a SwipeItemRecyclerMangerImpl built over this adapter. The SwipeItemMangerInterface
 * and SwipeAdapterInterface methods forward to that manager, so outside code can open or close
 * rows through the adapter. The item list is exposed as a live list: callers add to it directly
 * and must send the matching notify call themselves. Removal goes through removeActivityCenter,
 * which notifies, closes swipes and then removes.
 */
package com.privalio.activitycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.privalio.activitycenter.item.ActivityViewHolder;
import com.privalio.activity.model.ActivityModel;
import com.privalio.feed.view.ActivityListener;
import com.privalio.axa.R;
import com.privalio.binding.ActivityCenterBodyBinding;

import java.util.ArrayList;
import java.util.List;

public final class ActivityCenterAdapter extends RecyclerView.Adapter<ActivityViewHolder> implements SwipeItemMangerInterface, SwipeAdapterInterface {

    private final ActivityListener listener;
    private final Context context;
    /**
     * Backing list for getItemCount and onBindViewHolder; it is created empty and replaced
     * nowhere, so the reference handed out by getActivityCenters stays valid.
     */
    private ArrayList<ActivityModel> activityCenters;
    /**
     * Built with this adapter so it can ask getSwipeLayoutResourceId which child of each row is
     * the SwipeLayout.
     */
    private SwipeItemRecyclerMangerImpl swipeItemManager;

    public ActivityCenterAdapter(ActivityListener mListener, Context context) {
        this.listener = mListener;
        this.context = context;
        activityCenters = new ArrayList<>();
        this.swipeItemManager = new SwipeItemRecyclerMangerImpl(this);
    }

    private void closeAllSwipeItems() {
        this.swipeItemManager.closeAllItems();
    }

    /**
     * Returns the adapter's own list, not a copy, so any add or remove by a caller changes what is
     * shown and needs a notify call on this adapter.
     */
    public final ArrayList<ActivityModel> getActivityCenters() {
        return activityCenters;
    }

    /**
     * The index must be within 0..size-1. Removal is announced first. Every open swipe layout is
     * closed so no row stays revealed after positions shift. The item is then dropped from the
     * list.
     */
    public final void removeActivityCenter(int index) {
        notifyItemRemoved(index);
        closeAllSwipeItems();
        activityCenters.remove(index);
    }

    @Override
    public void onBindViewHolder(ActivityViewHolder viewHolder, int index) {
        viewHolder.bind(activityCenters.get(index));
        viewHolder.setListener(listener);
        // Registers the row view with the swipe manager under this position, so open and closed
        // state follows the position.
        this.swipeItemManager.bindView(viewHolder.itemView, index);
    }

    @Override
    public ActivityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        ActivityCenterBodyBinding itemView = ActivityCenterBodyBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);

        return new ActivityViewHolder(itemView, context);
    }

    @Override
    public int getSwipeLayoutResourceId(int i2) {
        // Every position uses the same swipe layout id, so the position argument is not consulted.
        return R.id.activityItemSwipeLayout;
    }

    @Override
    public int getItemCount() {
        return activityCenters.size();
    }

    // SwipeItemMangerInterface: every call goes to the swipe item manager.

    @Override
    public void openItem(int position) {
        this.swipeItemManager.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        this.swipeItemManager.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        this.swipeItemManager.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        this.swipeItemManager.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return this.swipeItemManager.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return this.swipeItemManager.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        this.swipeItemManager.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return this.swipeItemManager.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return this.swipeItemManager.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        this.swipeItemManager.setMode(mode);
    }
}
