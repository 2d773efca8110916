/*
 * Binds a card that holds a battery bar chart. It finds the six id-tagged child views in one
 * lookup at construction and hands them to the BarChartBinding parent. The layout declares no
 * bindable variables, so the dirty-flag cycle only records that a rebind was requested, and
 * executeBindings has nothing to apply. Callers work with the views directly through the parent's
 * fields.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class BatteryStatisticBindingImpl extends BarChartBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array mapBindings returns. Slot 0 is the
        // root CardView, so the highest slot, 6, needs an array of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.privalio.axa.R.id.batteryGraph, 2);
        sViewsWithIds.put(com.privalio.axa.R.id.statisticDetailsBarChart, 3);
        sViewsWithIds.put(com.privalio.axa.R.id.divider, 4);
        sViewsWithIds.put(com.privalio.axa.R.id.rightArrowImageView, 5);
        sViewsWithIds.put(com.privalio.axa.R.id.titleTextView, 6);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    public BatteryStatisticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BatteryStatisticBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.github.mikephil.charting.charts.BarChart) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With nothing bound, invalidateAll only sets bit 0x1, so hasPendingBindings reports true
        // until the scheduled rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This uses the same lock as invalidateAll and hasPendingBindings. After this pass,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
