/*
 * Binding for a page with a title, description and image inside a constraint-layout root. It maps
 * those views into slots but binds no data to them. The dirty flags only track whether a pass is
 * pending: invalidateAll sets bit 0x1, and executeBindings clears every flag without touching any
 * view.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class TitleDescriptionImageBinding extends com.privalio.binding.WelcomePageBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The three child views are found by id into slots 1 to 3; slot 0, the root, comes from
        // its binding tag.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.titleText, 1);
        viewsWithIds.put(R.id.descriptionText, 2);
        viewsWithIds.put(com.privalio.axa.R.id.image, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TitleDescriptionImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private TitleDescriptionImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in description, image, title order, which is slots 2, 3,
        // 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables to bind, a pass only clears the flags, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
