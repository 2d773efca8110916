/*
 * Wraps a root RelativeLayout that includes the no-internet micro floater layout and holds no
 * variables of its own. All binding work is passed to the include: executeBindings only clears its
 * own flag and runs the included binding, hasPendingBindings also asks the include, and
 * invalidateAll invalidates the include as well.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class NoInternetFloaterBinding extends ContainerIncludeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // One include sits in the root view at slot 0: the layout no_internet_micro_floatr, whose
        // binding lands at slot 1. No views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
                0,
                new String[]{"no_internet_micro_floatr"},
                new int[]{1},
                new int[]{R.layout.no_internet_micro_floatr}
        );
        sViewsWithIds = null;
    }

    // 0x2: full rebind
    private long dirtyFlags = -1L;

    public NoInternetFloaterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NoInternetFloaterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (NoInternetFloaterView) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        // Registers the included binding as a contained binding of this one before the root tag is
        // set.
        setContainedBinding(this.includedView);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, so a parent rebind also applies
        // changes queued on the include.
        ViewDataBinding.executeBindingsOn(this.includedView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts even when this binding's own flag is clear.
        if (includedView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.includedView.invalidateAll();
        requestRebind();
    }
}
