/*
 * Concrete binding for the level template layout that binds no values, so the dirty-flag cycle is
 * all it does. The constructor maps the layout into a two-slot array, passes slot 1 to the base
 * class and keeps slot 0 as mainLayout. It then calls invalidateAll, which leaves one pending bit
 * and requests a rebind. The next executeBindings clears that bit, and hasPendingBindings turns
 * false.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding whose only bound view is the id-mapped main layout; it has no variables and so nothing
 * to bind.
 */
public class LevelTemplateBindingImpl extends com.privalio.binding.LevelTemplateBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
    
    private final ConstraintLayout mainLayout;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the view with id main. The constructor hands it to the base class, which
        // does not keep it, so the field mainLayout comes from slot 0 instead.
        sViewsWithIds.put(com.privalio.axa.R.id.main, 1);
    }
    
    public LevelTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    
    private LevelTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1])
            );
        this.mainLayout = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the binding is attached to its root before the first rebind is
        // requested.
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 only marks the binding as pending until the first executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // With no bound expressions, a pass only clears the dirty bits so hasPendingBindings turns
        // false.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
}
