/*
 * Binds a layout made of a root LinearLayoutCompat and one text view found by
 * R.id.bikeNameTextView, and it has no variables to bind. The constructor maps both views into
 * slots and hands the text view to the base class. It keeps the root itself and then invalidates,
 * so a first pass is scheduled, and hasPendingBindings() reports only this class's own flag.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class BikeNameItemBinding extends BikeCalloutShortBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the text view. Slot 0 is the root, which is not listed here.
        sViewsWithIds.put(R.id.bikeNameTextView, 1);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mBikeNameLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BikeNameItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots, one for the root and one for the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BikeNameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        this.mBikeNameLayout = (LinearLayoutCompat) bindings[0];
        this.mBikeNameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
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
                // One bit is enough because the binding has only two states, pending or not.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only clears the pending state that hasPendingBindings() reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
