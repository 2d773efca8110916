/*
 * Binds one activity row of a swipeable list to its views using AndroidX data binding. Each setter
 * stores a value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits in one locked step and updates only the views that read the changed
 * fields. Three click listeners send taps on the card, its background and the button through
 * onItemClick to the ActivityNavigator held in status. status is read only at click time, so
 * setting it updates no view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.ctkit.sdk.data.CTActivityModel;
import com.privalio.customviews.ExpandableTextView;
import com.privalio.activity.model.ActivityModel;
import com.privalio.feed.view.ActivityNavigator;
import com.daimajia.swipe.SwipeLayout;

public class ActivityItemBinding extends ActivityCenterBodyBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills; slots 10 to 14 are only handed
     * to the superclass and executeBindings never writes them.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener passes its own id to onItemClick: callback1 sends 2, callback2 sends 3 and
     * callback3 sends 1.
     */
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback3;
    /**
     * Pending change bits: 0x1 enabled, 0x2 title, 0x4 subtitle, 0x8 data, 0x10 description, 0x20
     * selected, 0x40 status and 0x80 full refresh. Setters, executeBindings, hasPendingBindings
     * and invalidateAll touch it only inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activityItemSwipeLayout, 10);
        sViewsWithIds.put(R.id.emptyView, 11);
        sViewsWithIds.put(R.id.notificationItemLogo, 12);
        sViewsWithIds.put(R.id.topMargin, 13);
        sViewsWithIds.put(R.id.expandImageView, 14);
    }

    public ActivityItemBinding(final DataBindingComponent bindingComponent,
                               final View view) {
        // mapBindings walks the view tree and returns 15 slots, placing the views listed in
        // sViewsWithIds at their mapped index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, ActivityItemBinding.sIncludes, ActivityItemBinding.sViewsWithIds));
    }

    private ActivityItemBinding(final DataBindingComponent bindingComponent,
                                final View view,
                                final Object[] objects) {
        // Slots are cast to the superclass view fields in constructor order; a slot holding a view
        // of another type fails here with a ClassCastException.
        super(bindingComponent, view, 0, (ExpandableTextView) objects[8],
                (ExpandableTextView) objects[7], (CardView) objects[2],
                (LinearLayoutCompat) objects[0], (SwipeLayout) objects[10],
                (FrameLayout) objects[3], (AppCompatTextView) objects[9],
                (AppCompatTextView) objects[4], (CardView) objects[1],
                (View) objects[11], (AppCompatImageView) objects[14],
                (AppCompatTextView) objects[6], (AppCompatImageView) objects[12],
                (AppCompatButton) objects[5], (View) objects[13]);
        this.mDirtyFlags = -1L;
        this.notes.setTag((Object) null);
        this.details.setTag((Object) null);
        this.card.setTag((Object) null);
        this.content.setTag((Object) null);
        this.actions.setTag((Object) null);
        this.primary.setTag((Object) null);
        this.secondary.setTag((Object) null);
        this.cardBackground.setTag((Object) null);
        this.label.setTag((Object) null);
        this.button.setTag((Object) null);
        this.setRootTag(view);
        this.callback1 = new ClickListener(this, 2);
        this.callback2 = new ClickListener(this, 3);
        this.callback3 = new ClickListener(this, 1);
        // Replaces the initial -1 with the full-refresh bit and schedules the first pass, so every
        // view gets its starting value and listener.
        this.invalidateAll();
    }

    @Override
    public void setData(final ActivityModel data) {
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDescription(final String description) {
        this.description = description;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setEnabled(final boolean b) {
        this.enabled = b;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setTitleText(final String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setSwiped(final boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    public void setStatus(final ActivityNavigator status) {
        this.status = status;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        switch (n) {
            case 3: {
                if (this.status != null) {
                    this.status.openSettings();
                }
                break;
            }
            case 2: {
                if (this.status != null) {
                    this.status.openDetails();
                }
                break;
            }
            case 1: {
                if (this.status != null) {
                    this.status.goBack();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final boolean enabled = this.enabled;
        final String title = this.title;
        final String subtitle = this.subtitle;
        final ActivityModel activity = this.data;
        final String description = this.description;
        final boolean selected = this.selected;
        final long expandedDirty = mDirtyFlags & 0x81L;
        int actionsVisibility;
        int primaryVisibility;
        if (expandedDirty != 0L) {
            if (expandedDirty != 0L) {
                if (enabled) {
                    mDirtyFlags = (mDirtyFlags | 0x200L) | 0x8000L;
                }
                else {
                    mDirtyFlags = (mDirtyFlags | 0x100L) | 0x4000L;
                }
            }
            // Example: enabled true gives actions VISIBLE (0) and primary GONE (8); false gives
            // actions GONE and primary VISIBLE.
            if (enabled) {
                actionsVisibility = 0;
                primaryVisibility = 8;
            }
            else {
                actionsVisibility = 8;
                primaryVisibility = 0;
            }
        }
        else {
            // These defaults are never applied, because the visibility block below uses the same
            // 0x81 mask.
            primaryVisibility = 0;
            actionsVisibility = 0;
        }
        final long activityDirty = mDirtyFlags & 0x88L;
        int backgroundVisibility;
        if (activityDirty != 0L) {
            CTActivityModel data;
            // A null model or null inner data counts as not dismissable.
            if (activity != null) {
                data = activity.getData();
            }
            else {
                data = null;
            }
            boolean dismissable;
            if (data != null) {
                dismissable = data.isDismissable();
            }
            else {
                dismissable = false;
            }
            if (activityDirty != 0L) {
                if (dismissable) {
                    mDirtyFlags |= 0x800L;
                }
                else {
                    mDirtyFlags |= 0x400L;
                }
            }
            // A non-dismissable item hides the card background, which is also the view that
            // triggers goBack.
            if (!dismissable) {
                backgroundVisibility = 8;
            }
            else {
                backgroundVisibility = 0;
            }
        }
        else {
            backgroundVisibility = 0;
        }
        final long actionDirty = mDirtyFlags & 0xA0L;
        int labelVisibility = 0;
        if (actionDirty != 0L) {
            if (actionDirty != 0L) {
                if (selected) {
                    mDirtyFlags |= 0x2000L;
                }
                else {
                    mDirtyFlags |= 0x1000L;
                }
            }
            // selected true shows the label; false hides it with GONE.
            if (selected) {
                labelVisibility = 0;
            }
            else {
                labelVisibility = 8;
            }
        }
        if ((mDirtyFlags & 0x84L) != 0x0L) {
            TextViewBindingAdapter.setText(this.notes, subtitle);
        }
        if ((mDirtyFlags & 0x82L) != 0x0L) {
            TextViewBindingAdapter.setText(this.details, title);
        }
        // Listeners are attached only on a full refresh, because they never change after
        // construction.
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            this.card.setOnClickListener(this.callback1);
            this.cardBackground.setOnClickListener(this.callback3);
            this.button.setOnClickListener(this.callback2);
        }
        if ((mDirtyFlags & 0x81L) != 0x0L) {
            this.actions.setVisibility(actionsVisibility);
            this.primary.setVisibility(primaryVisibility);
        }
        if ((mDirtyFlags & 0x90L) != 0x0L) {
            // The same description goes into both primary and secondary.
            TextViewBindingAdapter.setText(this.primary, description);
            TextViewBindingAdapter.setText(this.secondary, description);
        }
        if ((mDirtyFlags & 0x88L) != 0x0L) {
            this.cardBackground.setVisibility(backgroundVisibility);
        }
        if ((mDirtyFlags & 0xA0L) != 0x0L) {
            this.label.setVisibility(labelVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone forces a full pass because every mask includes it; assigning it also
            // drops any bits still pending from setters.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }
}
