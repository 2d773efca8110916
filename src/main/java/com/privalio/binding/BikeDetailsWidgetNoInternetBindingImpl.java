/*
 * Binds a layout whose root is a RelativeLayout and whose ten id'd views are located but not kept.
 * mapBindings fills an eleven-slot array from sViewsWithIds, and the private constructor casts
 * each slot to the type the base constructor expects. The dirty flags start at -1, and
 * invalidateAll in the constructor resets them to 0x1. After the first executeBindings,
 * hasPendingBindings reports false until invalidateAll runs again.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Binding with no variables: its only dirty bit, 0x1, means "everything", and binding does nothing
 * but clear it.
 */
public class BikeDetailsWidgetNoInternetBindingImpl extends BikeDetailsWidgetNoInternetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This binding has no included layouts.
        sIncludes = null;
        // Each id maps to its slot in the bindings array; the constructor casts by these slot
        // numbers, so they must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshBar, 1);
        sViewsWithIds.put(R.id.updateText, 2);
        sViewsWithIds.put(R.id.refreshImage, 3);
        sViewsWithIds.put(R.id.error_bar, 4);
        sViewsWithIds.put(R.id.error_value, 5);
        sViewsWithIds.put(R.id.backup_location, 6);
        sViewsWithIds.put(R.id.seen_at, 7);
        sViewsWithIds.put(R.id.backup_location_bar, 8);
        sViewsWithIds.put(R.id.backup_location_prefix, 9);
        sViewsWithIds.put(R.id.backup_location_value, 10);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;
    public BikeDetailsWidgetNoInternetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0 plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BikeDetailsWidgetNoInternetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in a different order from the ids, starting with slot 6 as
        // goRootLayout. Each cast must match the view type in the layout, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then stores this binding on the root
        // view so DataBindingUtil can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame runs executeBindings once.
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
        // Nothing to push to views; clearing the flags keeps hasPendingBindings false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
