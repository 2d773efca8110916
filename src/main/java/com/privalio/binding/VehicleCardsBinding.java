/*
 * Binds a fixed layout of four card containers inside a LinearLayout, with no variables and no
 * click handlers. The dirty bit only makes hasPendingBindings report true between invalidateAll
 * and the next pass, and executeBindings just clears it.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class VehicleCardsBinding extends AboutYourBikeBinding {
    private static final ViewDataBinding.IncludedLayouts emptyMap = null;
    private static final SparseIntArray cardIds;
    private long mDirtyFlags;

    @Override
    protected void executeBindings() {
        // There are no views to update, so clearing the bits is all a pass does.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        cardIds = sparseIntArray;
        // The four containers are found by id at slots 1 to 4; the root LinearLayout is at slot 0,
        // which makes the 5 slots passed to mapBindings.
        sparseIntArray.put(R.id.dealerCardContainer, 1);
        cardIds.put(R.id.batteryCardContainer, 2);
        cardIds.put(R.id.connectivityCardContainer, 3);
        cardIds.put(R.id.insuranceCardContainer, 4);
    }

    private VehicleCardsBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (FrameLayout) objArr[2], (LinearLayout) objArr[0], (FrameLayout) objArr[3], (FrameLayout) objArr[1], (FrameLayout) objArr[4]);
        this.mDirtyFlags = -1;
        // Only the root's tag is cleared; the containers were found by id.
        this.rootContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public VehicleCardsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, emptyMap, cardIds));
    }
}
