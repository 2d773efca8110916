/*
 * Concrete binding for the battery statistic marker layout, which has no bindable variables. The
 * public constructor lets mapBindings collect the root and eight views found by id into a
 * nine-slot array. The private constructor casts those slots into the superclass arguments, clears
 * the root's tag, tags the root and calls invalidateAll. invalidateAll sets the single dirty bit
 * and schedules a rebind. executeBindings only clears the mask, and hasPendingBindings reports
 * whether that has happened yet. Every access to mDirtyFlags is made under the instance lock.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * A layout with no variables or includes. It binds only the nine views mapped here, with the root
 * in slot 0.
 */
public class LayoutBatteryStatisticMarkerViewBindingImpl extends LayoutBatteryStatisticMarkerViewBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot indices 1 to 8 fixed here must match the casts in the private constructor. Slot
        // 0 is the root, which needs no id entry.
        sViewsWithIds.put(R.id.timeHolderLinear, 1);
        sViewsWithIds.put(R.id.timeImgView, 2);
        sViewsWithIds.put(R.id.statTimeTextView, 3);
        sViewsWithIds.put(R.id.batteryStatMarkerDivider, 4);
        sViewsWithIds.put(R.id.percentageTextView, 5);
        sViewsWithIds.put(R.id.leftTailImageView, 6);
        sViewsWithIds.put(R.id.centerTailImageView, 7);
        sViewsWithIds.put(R.id.rightTailImageView, 8);
    }

    public LayoutBatteryStatisticMarkerViewBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Nine slots: the root at 0 and the id-mapped views at 1 to 8.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private LayoutBatteryStatisticMarkerViewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Each slot is cast to its parameter type, so a view of another type in a slot throws
        // ClassCastException during construction. Slot 0 goes to averageIcoContainer, which
        // becomes the root field.
        super(bindingComponent, view, 0, (View) objArr[4], (LinearLayoutCompat) objArr[0], (AppCompatImageView) objArr[7], (AppCompatImageView) objArr[6], (AppCompatTextView) objArr[5], (AppCompatImageView) objArr[8], (AppCompatTextView) objArr[3], (LinearLayoutCompat) objArr[1], (AppCompatImageView) objArr[2]);
        // Starts fully dirty until invalidateAll narrows the mask to bit 1.
        mDirtyFlags = -1;
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // With no variables there is nothing to push into views, so a bind only clears the mask.
        synchronized (this) {
            // Example: after the constructor the mask is 1. The first bind sets it to 0, and
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between invalidateAll and the next bind.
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
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1;
        }
        // Called outside the lock after the flag is written, so the scheduled bind sees the new
        // value.
        requestRebind();
    }
}
