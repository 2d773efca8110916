/*
 * Binds a root RelativeLayout that includes layout_api_error as a nested binding held in toolbar,
 * and has no variables of its own. executeBindings runs the nested binding, hasPendingBindings
 * also asks it, and invalidateAll also refreshes it.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class ApiErrorBinding extends RelativeContentBinding {
    /**
     * Declares one include: the view in slot 0 contains layout_api_error, whose binding is placed
     * in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(2))
                .setIncludes(0, new String[]{"layout_api_error"}, new int[]{1},
                        new int[]{R.layout.layout_api_error});
        sViewsWithIds = null;
    }

    public ApiErrorBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, ApiErrorBinding.sIncludes,
                ApiErrorBinding.sViewsWithIds));
    }

    private ApiErrorBinding(final DataBindingComponent bindingComponent, final View view,
                            final Object[] array) {
        super(bindingComponent, view, 1, (LayoutApiErrorBinding) array[1], (RelativeLayout) array[0]);
        this.mDirtyFlags = -1L;
        // Links the nested binding to this one as its container.
        this.setContainedBinding(this.toolbar);
        this.container.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Runs the nested binding's pending updates in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the nested binding counts even when this binding's own bits are clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }
}
