/*
 * Concrete binding for the two-text row. The constructor maps three tagged views (the root layout
 * and both text views), clears their tags and calls invalidateAll. executeBindings takes and
 * clears the dirty bits under the lock. It then writes firstText into the first view and
 * secondText into the second, each only when its own bit or the full-rebind bit is set.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds title and description on their own, so a change to one does not set the other view again.
 */
public class RideOverviewDataItemBindingImpl extends RideOverviewDataItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id, so all three slots come from tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public RideOverviewDataItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RideOverviewDataItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; 0x1 belongs to title and 0x2 to description, and both
            // are set outside the code shown.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll leaves 0x4, both masks match, and both views are written. Flags
        // of 0x1 alone match only 0x5, so the second view is left as it was.
        java.lang.String titleView = firstText;
        java.lang.String descriptionView = secondText;
        // 0x5 is title or full rebind, and 0x6 is description or full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, titleView);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, descriptionView);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
