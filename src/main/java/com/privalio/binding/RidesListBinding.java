/*
 * Binds the rides list screen. It switches between a RecyclerView of rides and a card according to
 * a loading flag, and sets a fixed subtitle on an included toolbar card. setLoading stores the
 * flag, sets bit 16 and requests a rebind; invalidateAll sets bit 32. executeBindings takes a
 * snapshot of the bits and clears them, picks the visibilities from the flag, applies them when
 * bit 16 or bit 32 is set, and then runs the summary and toolbar bindings it includes.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.ridedashboard.view.RideListView;

public class RidesListBinding extends RideListBinding {
    private static final ViewDataBinding.IncludedLayouts includeBinding;
    private static final SparseIntArray idMap;
    /**
     * Bits: 16 after setLoading, 32 after invalidateAll; the mask 48 tests for either.
     */
    private long mDirtyFlags;
    private final ConstraintLayout root;
    private final CardView cardView;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long loadingFlags;
        int loadingVisibility;
        int cardVisibility;
        long extraFlags;
        String timeString;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        // 48 is 32 | 16, so a loading change and a full rebind both recompute the visibilities.
        // For example, setLoading(true) leaves flags 16, 16 & 48 = 16, and the card becomes
        // VISIBLE while the list becomes GONE; with false it is the other way round.
        if ((dirtyFlags & 48) != 0) {
            if ((dirtyFlags & 48) != 0) {
                if (loading) {
                    loadingFlags = 128 | dirtyFlags;
                    extraFlags = 512;
                } else {
                    loadingFlags = 64 | dirtyFlags;
                    extraFlags = 256;
                }
                dirtyFlags = extraFlags | loadingFlags;
            }
            loadingVisibility = loading ? View.GONE : View.VISIBLE;
            cardVisibility = loading ? View.VISIBLE : View.GONE;
        } else {
            // The views are updated only under the same 48 test, so these zeros never reach them.
            loadingVisibility = 0;
            cardVisibility = 0;
        }
        // Only a full rebind reloads the subtitle string; setLoading alone gives 16 & 32 = 0 and
        // leaves the toolbar text as it was.
        if ((dirtyFlags & 32) != 0) {
            timeString = getRoot().getResources().getString(R.string.track_ride_deleted);
        } else {
            timeString = null;
        }
        if ((dirtyFlags & 48) != 0) {
            this.cardView.setVisibility(cardVisibility);
            this.rideList.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 32) != 0) {
            this.toolbarInclude.setSubtitle(timeString);
        }
        // Both included bindings run in this pass whether or not this binding had any bits
        // pending.
        ViewDataBinding.executeBindingsOn(this.summaryInclude);
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // If either included binding has pending work, the whole screen counts as pending.
        if (this.summaryInclude.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 alone reaches every branch, because 32 & 48 is non-zero as well.
            this.mDirtyFlags = 32;
        }
        this.summaryInclude.invalidateAll();
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override // com.privalio.binding.RideListBinding
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(188);
        super.requestRebind();
    }

    @Override // com.privalio.binding.RideListBinding
    public void setViewModel(RideListView viewModel) {
        this.viewModel = viewModel;
    }

    static {
        ViewDataBinding.IncludedLayouts includeViewBinding = new ViewDataBinding.IncludedLayouts(8);
        includeBinding = includeViewBinding;
        // The root layout at slot 1 includes layout_microfloater_card into slot 5, and the card at
        // slot 3 includes layout_empty_rides_card into slot 4, in an 8-slot array.
        includeViewBinding.setIncludes(1, new String[]{"layout_microfloater_card"}, new int[]{5}, new int[]{R.layout.layout_microfloater_card});
        includeBinding.setIncludes(3, new String[]{"layout_empty_rides_card"}, new int[]{4}, new int[]{R.layout.layout_empty_rides_card});
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        // Views found by id: filterTextView at slot 6, ridesTextView at slot 7.
        sparseIntArray.put(R.id.filterTextView, 6);
        idMap.put(R.id.ridesTextView, 7);
    }

    private RidesListBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 2, (CardSummaryBinding) objArr[4], (AppCompatTextView) objArr[6], (ConstraintLayout) objArr[1], (LayoutMicrofloaterCardBinding) objArr[5], (RecyclerView) objArr[2], (AppCompatTextView) objArr[7]);
        this.mDirtyFlags = -1;
        setContainedBinding(this.summaryInclude);
        this.rootLayout.setTag(null);
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        // Kept as a field because executeBindings sets its visibility opposite to the list's.
        this.cardView = (CardView) objArr[3];
        this.cardView.setTag(null);
        setContainedBinding(this.toolbarInclude);
        this.rideList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public RidesListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includeBinding, idMap));
    }
}
