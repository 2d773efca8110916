/*
 * Concrete binding for the rides card that turns the empty, error and loading flags into view
 * visibility and routes two clicks to the RideView. Each setter stores its value, sets a dirty bit
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose mask matches. Bit 32, set by invalidateAll from the constructor,
 * makes the first pass apply every visibility and attach the click listeners. The included summary
 * binding is invalidated, checked for pending work and executed together with this one.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bike.view.RideView;
import com.privalio.listener.ClickListener;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the rides card. Its visibility depends on hasRides, rideInProgress and loading, and the
 * title and card clicks go to the RideView presenter.
 */
public class FragmentRidesCardBindingImpl extends FragmentRidesCardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * These are the pending-change bits: 2 empty, 4 error, 8 rideView, 16 loading and 32 full
     * rebind. Every read and write happens under synchronized(this), and the starting -1 is
     * replaced by 32 in the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;

    static {
        // The array has 10 slots. Index 5 (cardView) holds the included layout_empty_rides_card,
        // and its binding lands at index 7 and is passed up as summary.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(5,
                new String[]{"layout_empty_rides_card"},
                new int[]{7},
                new int[]{R.layout.layout_empty_rides_card});
        // Views without expressions are still captured: rideInProgressImage at index 8, which is
        // passed as iconView, and the shimmer view at index 9.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rideInProgressImage, 8);
        VIEW_IDS.put(R.id.shimmer_view_ride_card, 9);
    }

    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    private final CardView rideCard;
    private final CardView emptyRideCard;
    private final androidx.appcompat.widget.LinearLayoutCompat ridesLinear;

    public FragmentRidesCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills the 10-slot array at the indices that
        // INCLUDES, VIEW_IDS and the layout assign.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private FragmentRidesCardBindingImpl(DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // The array entries 7, 8, 5, 6, 9 and 1 supply summary, iconView, cardView, recyclerView,
        // shimmerLayout and titleText, in the order the base constructor takes them.
        super(bindingComponent, root, 1
                , (CardSummaryBinding) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (CardView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (ShimmerFrameLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // This makes this binding the container of summary, so rebind requests raised by summary
        // go through this binding.
        setContainedBinding(this.summary);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.rideCard = (CardView) bindings[2];
        this.rideCard.setTag(null);
        this.emptyRideCard = (CardView) bindings[3];
        this.emptyRideCard.setTag(null);
        this.ridesLinear = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.ridesLinear.setTag(null);
        this.cardView.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setError(boolean error) {
        this.error = error;
        synchronized (this) {
            // Bit 4 is tested with the full-rebind bit 32 (mask 36); bit 2 is paired the same way
            // for empty (34) and bit 16 for loading (48).
            this.mDirtyFlags |= 4L;
        }
        // Observers of this property are notified first, then executeBindings is scheduled.
        // Several setter calls made before it runs share a single pass.
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    public void setEmpty(boolean empty) {
        this.empty = empty;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(189);
        super.requestRebind();
    }

    @Override
    public void setRideView(RideView rideView) {
        this.rideView = rideView;
        synchronized (this) {
            // Bit 8 appears in no mask below, so changing the rideView does not rebind any view.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        RideView temp;
        // sourceId is the id given to each ClickListener: 1 for titleText (hideRefreshing) and 2
        // for rideCard (showRefreshing). Any other id does nothing. rideView is read at click
        // time, so a later setRideView takes effect without rebinding.
        switch (sourceId) {
            case 1: {
                temp = this.rideView;
                if (temp != null) {
                    temp.hideRefreshing();
                }
                break;
            }
            case 2: {
                temp = this.rideView;
                if (temp != null) {
                    temp.showRefreshing();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter running during this pass sets
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasRides = !this.empty;
        boolean rideInProgress = this.error;
        boolean loading = this.loading;

        // hasRides is the inverse of empty and rideInProgress is the error flag.
        // Each pair holds complementary values. For example, hasRides true gives GONE (8) to
        // cardView and VISIBLE (0) to emptyRideCard, and false reverses them.
        int BhasRidesInt8Int0 = 0;
        int BhasRidesInt0Int8 = 0;
        int BrideInProgressInt8Int0 = 0;
        int BrideInProgressInt0Int8 = 0;
        int BloadingInt8 = 0;

        // Mask 34 is the empty bit 2 plus the full-rebind bit 32. For example, setEmpty(true)
        // alone sets bit 2: 2 & 34 is nonzero while 2 & 36 and 2 & 48 are zero, so only
        // emptyRideCard and cardView change.
        if ((dirtyFlags & 34L) != 0) {
            if ((dirtyFlags & 34L) != 0) {
                if (hasRides) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                }
            }
            BhasRidesInt8Int0 =
                    (hasRides) ? View.GONE : View.VISIBLE;
            BhasRidesInt0Int8 =
                    (hasRides) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 36L) != 0) {
            if ((dirtyFlags & 36L) != 0) {
                if (rideInProgress) {
                    dirtyFlags |= 8192L;
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 4096L;
                    dirtyFlags |= 16384L;
                }
            }
            BrideInProgressInt8Int0 =
                    (rideInProgress) ? View.GONE : View.VISIBLE;
            BrideInProgressInt0Int8 =
                    (rideInProgress) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 48L) != 0) {
            if ((dirtyFlags & 48L) != 0) {
                if (loading) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            // rideCard is shown only while loading; otherwise it is GONE.
            BloadingInt8 =
                    (loading) ? View.VISIBLE : View.GONE;
        }
        // With error true, the summary root becomes VISIBLE and recyclerView GONE. With error
        // false, the summary root is GONE and recyclerView VISIBLE.
        if ((dirtyFlags & 36L) != 0) {
            // A ride in progress hides the empty layout and shows the list.
            this.summary.getRoot().setVisibility(BrideInProgressInt0Int8);
            this.recyclerView.setVisibility(BrideInProgressInt8Int0);
        }
        // Listeners are attached only on a full rebind. Because they call onItemClick, which reads
        // rideView itself, they never need reattaching when rideView changes.
        if ((dirtyFlags & 32L) != 0) {
            this.rideCard.setOnClickListener(mCallback2);
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 48L) != 0) {
            this.rideCard.setVisibility(BloadingInt8);
        }
        if ((dirtyFlags & 34L) != 0) {
            this.emptyRideCard.setVisibility(BhasRidesInt0Int8);
            this.cardView.setVisibility(BhasRidesInt8Int0);
        }
        // The summary's own pending bindings run in the same pass, after this layout's views are
        // updated.
        ViewDataBinding.executeBindingsOn(summary);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding counts as pending while it has dirty bits or while the included summary has
        // work of its own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is the full-rebind bit, which sets the listeners and forces every visibility to
            // be recomputed.
            mDirtyFlags = 32;
        }
        // summary is invalidated as well, so a full rebind also refreshes the included layout.
        summary.invalidateAll();
        requestRebind();
    }
}
