/*
 * Binds a map screen. setLoading and setViewModel store their value, set a dirty bit and request a
 * pass, and executeBindings shows the overlay layout only while loading. Bit 0b100 marks a full
 * refresh. invalidateAll sets it from the constructor, and only that pass attaches the two click
 * listeners. Taps on the address text and on the map icon go through onItemClick, which calls
 * showLoading or clearAll on the view model set at tap time and does nothing if none is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.d.l.filter.view.FilterView;
import com.privalio.listener.ClickListener;
import com.mapbox.mapboxsdk.maps.MapView;

public class MapScreenBinding extends LocationHistoryBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // There are ten slots and no includes. These six ids are collected by id alone into slots
        // 4 to 9, and slot 3 becomes overlayLayout in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.mainView, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.map, 7);
        sViewsWithIds.put(R.id.mapSwitcherContainer, 8);
        sViewsWithIds.put(R.id.floatrContainer, 9);
    }

    private final View.OnClickListener clickListener1;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener2;
    private final ConstraintLayout overlayLayout;
    /**
     * The bits are 0x1 for loading, 0x2 for the view model and 0b100 for a full refresh.
     */
    private long mDirtyFlags;

    public MapScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MapScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (FrameLayout) bindings[9]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[5]
                , (MapView) bindings[7]
                , (FrameLayout) bindings[8]
                , (AppCompatTextView) bindings[6]
        );
        mDirtyFlags = -1L;
        mapIcon.setTag(null);
        addressTextView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        overlayLayout = (ConstraintLayout) bindings[3];
        overlayLayout.setTag(null);
        setRootTag(root);
        // Id 1 ends up on addressTextView and id 2 on mapIcon, and onItemClick switches on these
        // ids.
        clickListener1 = new ClickListener(this, 1);
        clickListener2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FilterView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 is in no mask of executeBindings, so the view model matters only when a tap
            // reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        // Ids other than 1 and 2 fall through and do nothing.
        switch (sourceId) {
            case (1): {

                FilterView viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;

                // process viewmodel.showLoading viewmodel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // process viewmodel.showLoading()
                    viewModel.showLoading();
                }
                return;
            }
            case (2): {

                FilterView viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = false;

                // process viewmodel.clearAll viewmodel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // process viewmodel.clearAll()
                    viewModel.clearAll();
                }
                return;
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a bit set by a concurrent setter
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final boolean loadingValue = this.loading;
        // 0b101 means loading changed or a full refresh is pending. The visibility starts at 0,
        // which is View.VISIBLE, and becomes GONE only when loading is false: setLoading(true)
        // shows the overlay and setLoading(false) hides it.
        final long loading1 = dirtyFlags & 0b101;
        int loadingGONEVISIBLE = 0;
        if (loading1 != 0) {
            if (loading1 != 0) {
                dirtyFlags |= loadingValue ? 0b10000 : 0b1000;
            }
            if (!loadingValue) {
                loadingGONEVISIBLE = View.GONE;
            }
        }

        // The listeners are attached once, on a full refresh.
        if ((dirtyFlags & 0b100) != 0) {
            mapIcon.setOnClickListener(clickListener2);
            addressTextView.setOnClickListener(clickListener1);
        }

        if ((dirtyFlags & 0b101) != 0) {
            overlayLayout.setVisibility(loadingGONEVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included layouts here, so only this binding's own bits count.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops earlier bits, which is harmless because 0b100 is part of both
            // masks.
            mDirtyFlags = 0b100;
        }
        requestRebind();
    }

}
