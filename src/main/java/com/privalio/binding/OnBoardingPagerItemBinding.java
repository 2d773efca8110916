/*
 * Binds an onboarding pager page made of a root ConstraintLayout, a title, a description and an
 * image, and it has no variables. The constructor maps four slots, passes the three id-mapped
 * views to the base class and keeps the root. It then invalidates once, so hasPendingBindings() is
 * true until the first binding pass runs.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class OnBoardingPagerItemBinding extends OnBoardingPagerItemBindingBase  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tsOnBoardingPagerTitle, 1);
        sViewsWithIds.put(R.id.tsOnBoardingPagerDesc, 2);
        sViewsWithIds.put(R.id.tsOnBoardingPagerImgView, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mOnBoardingLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public OnBoardingPagerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnBoardingPagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. Slot 1 is the title,
        // slot 3 the image and slot 2 the description, as set in sViewsWithIds.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mOnBoardingLayout = (ConstraintLayout) bindings[0];
        this.mOnBoardingLayout.setTag(null);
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
                // Any nonzero value makes hasPendingBindings() true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No view is updated here; the pass exists only to clear the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
