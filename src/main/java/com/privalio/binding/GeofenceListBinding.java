/*
 * Binds a geofence card layout to two flags and a GeofenceView, switching visibility between the
 * list, its header, the card and a shimmer placeholder. Each setter stores its value, sets a bit
 * in mDirtyFlags under the object lock, notifies observers and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose inputs changed. A click on the
 * show-geofences layout goes through a ClickListener back to onItemClick, which calls showProgress
 * on the current GeofenceView. The included header binding is invalidated, checked and executed
 * along with this one.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.bike.view.GeofenceView;

public class GeofenceListBinding extends GeofencesCardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x2 loading, 0x4 empty, 0x8 geofenceView, 0x10 full refresh; the -1 start is replaced
     * by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    private final androidx.appcompat.widget.LinearLayoutCompat showGeofencesLayout;
    private final androidx.cardview.widget.CardView shimmerCard;
    private final androidx.appcompat.widget.LinearLayoutCompat listLayout;
    // listeners
    private final android.view.View.OnClickListener geofenceClickListener;

    static {
        // Slot 4, the card, holds one included layout whose binding lands in slot 6 of the mapped
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(4,
                new String[]{"layout_empty_geofence_card"},
                new int[]{6},
                new int[]{R.layout.layout_empty_geofence_card});
    }

    static {
        // These two views have no binding tag, so they are found by id and put in slots 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_geofences, 7);
        sViewsWithIds.put(R.id.shimmer_view_geofence_card, 8);
    }

    public GeofenceListBinding(DataBindingComponent bindingComponent,
                               View root) {
        // mapBindings walks the root into a 9-slot array whose indices the private constructor
        // casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GeofenceListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.privalio.binding.ActionButtonBinding) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        // Registers the header as a child binding so its state is part of hasPendingBindings and
        // executeBindingsOn.
        setContainedBinding(header);
        this.card.setTag(null);
        this.list.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.showGeofencesLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.showGeofencesLayout.setTag(null);
        this.shimmerCard = (androidx.cardview.widget.CardView) bindings[2];
        this.shimmerCard.setTag(null);
        this.listLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.listLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.geofenceClickListener = new ClickListener(this, 1);
        // Marks everything dirty so the first pass sets every visibility and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void setEmpty(boolean empty) {
        this.empty = empty;
        // The lock pairs with the read-and-clear in executeBindings, so a bit set here is either
        // seen by the current pass or kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setGeofenceView(GeofenceView geofenceView) {
        this.geofenceView = geofenceView;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    /**
     * The view model is read at click time, so a GeofenceView set later is still the one called;
     * with none set, the click does nothing.
     */
    @Override
    public final void onItemClick(int flag, android.view.View viewClicked) {
        // only one click listener is registered, so the flag is not checked
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        GeofenceView geofenceView = this.geofenceView;

        viewModelJavaLangObjectNull = (geofenceView) != (null);
        if (viewModelJavaLangObjectNull) {
            geofenceView.showProgress();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together, so a setter that runs after this point triggers
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        boolean empty = this.empty;
        int geofenceCardVisibility = 0;
        int showEmptyVisibility2 = 0;
        int showListVisibility = 0;
        int showListVisibility2 = 0;

        // 0x12 matches a loading change or a full refresh; e.g. setLoading(true) sets 0x2, so here
        // the card becomes GONE and the shimmer card VISIBLE, while the 0x14 block is skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
            }
            // read showEmpty ? View.GONE : View.VISIBLE
            geofenceCardVisibility = ((loading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read showEmpty ? View.VISIBLE : View.GONE
            showEmptyVisibility2 = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x14 matches an empty change or a full refresh; empty true shows the header and hides
        // the list, false does the reverse.
        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (empty) {
                    dirtyFlags |= 0x400L | 0x1000L;
                } else {
                    dirtyFlags |= 0x200L | 0x800L;
                }
            }
            // read showList ? View.GONE : View.VISIBLE
            showListVisibility = ((empty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read showList ? View.VISIBLE : View.GONE
            showListVisibility2 = ((empty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.header.getRoot().setVisibility(showListVisibility2);
            this.list.setVisibility(showListVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.card.setVisibility(geofenceCardVisibility);
            this.shimmerCard.setVisibility(showEmptyVisibility2);
        }
        // The listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.showGeofencesLayout.setOnClickListener(geofenceClickListener);
        }
        // The header's own pending changes run after this binding's views are updated.
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only in the header still counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x10 matches every mask in executeBindings, so
            // all blocks run.
            mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        requestRebind();
    }
}
