/*
 * Binds one loading flag to a header divider: VISIBLE while loading and INVISIBLE otherwise.
 * setLoading records bit 0x1 and requests a rebind, and executeBindings applies the visibility
 * when bit 0x1 or the rebind-all bit 0x2 is set.
 */
package com.privalio.binding;

import android.view.View;

import com.privalio.axa.R;

public class LocationHeaderBindingImpl extends ConstraintCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.locationOnBoardingHeaderTitle, 1);
        sViewsWithIds.put(R.id.locationOnBoardingHeaderDesc, 2);
        sViewsWithIds.put(R.id.locationOnBoardingDivider, 3);
    }
    private long mDirtyFlags = -1L;
    private final View divider;

    public LocationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LocationHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
        // Slot 3 is also passed to the superclass as the divider, and this field gives
        // executeBindings its own reference to it.
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and 0x1 means loading. The test mask 0x3 covers
                // both, so the first pass always sets the divider's visibility.
                mDirtyFlags = 0x2L;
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
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = false;
        int dividerVisibleViewVISIBLEViewINVISIBLE = 0;
        loading = this.loading;

        if ((dirtyFlags & 0x3L) != 0) {

                if ((dirtyFlags & 0x3L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // For example, loading true gives VISIBLE and loading false gives INVISIBLE rather
                // than GONE, so the divider still takes up its space when hidden.
                if (loading) {
                        dividerVisibleViewVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
                }
                else {
                        dividerVisibleViewVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Written only when the mask matches, so any other later change leaves the divider
                // as it is.
                this.divider.setVisibility(dividerVisibleViewVISIBLEViewINVISIBLE);
        }
    }
}
