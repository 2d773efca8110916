/*
 * Binds the dealer selection layout by mapping the root and six id-located views into the fields
 * of DealersMapBinding. It also stores the DealerListView view model, but binds no expressions, so
 * a binding pass only clears the pending flag.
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
import com.privalio.dealer.view.DealerListView;
import com.mapbox.mapboxsdk.maps.MapView;

public class DealerSelectBinding extends DealersMapBinding {
    /**
     * No layouts are included. mapBindings fills seven slots: slot 0 is the tagged root, and slots
     * 1 to 6 come from the ids below.
     */
    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.main, 1);
        viewIdsMap.put(R.id.pickADealerTitleTextView, 2);
        viewIdsMap.put(R.id.map, 3);
        viewIdsMap.put(R.id.mapSwitcherContainer, 4);
        viewIdsMap.put(R.id.crosshairImageView, 5);
        viewIdsMap.put(R.id.dealerSelectContainer, 6);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public DealerSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdsMap));
    }

    private DealerSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; this binding observes none.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (FrameLayout) bindings[6],
                (ConstraintLayout) bindings[1], (MapView) bindings[3], (FrameLayout) bindings[4], (AppCompatTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DealerListView fragment) {
        // Only stores the reference. No bit is raised and no rebind is requested, because no view
        // in this layout is bound to the view model.
        this.mViewModel = fragment;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to update, a pass only clears the pending bit set by invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 makes hasPendingBindings report true until the requested pass has run.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
