/*
 * Builds an onboarding pager page whose only dynamic part is the embedded header binding. Static
 * tables tell mapBindings which slot receives the included header and which view ids land in slots
 * 2 to 5. The constructor casts those slots, registers the header as a contained binding and
 * invalidates. This binding holds no data of its own, so invalidateAll, hasPendingBindings and
 * executeBindings each also act on the header, and a rebind of the page is a rebind of the header.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Pager page that embeds the header layout as a child binding.
 */
public class LayoutItemLocationOnboardingPagerBindingImpl extends com.privalio.binding.LayoutItemLocationOnboardingPagerBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The six slots hold the root, the include at 1, and the four id-mapped views at 2 to 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the view in slot 0, the root, and its binding is placed in slot
        // 1.
        includes.setIncludes(0, new String[] {"layout_item_location_onboarding_header"},
            new int[] {1}, new int[] {com.privalio.axa.R.layout.layout_item_location_onboarding_header});
        viewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor. For example,
        // slot 2 here ends up in subtitleText and slot 5 in titleText.
        viewsWithIds.put(R.id.locationOnBoardingPagerTitle, 2);
        viewsWithIds.put(R.id.locationOnBoardingPagerCardView, 3);
        viewsWithIds.put(R.id.locationOnBoardingPagerImgView, 4);
        viewsWithIds.put(R.id.locationOnBoardingPagerDesc, 5);
    }

    public LayoutItemLocationOnboardingPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private LayoutItemLocationOnboardingPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observable field count declared to the superclass.
        super(bindingComponent, root, 1
            , (com.privalio.binding.ConstraintCardBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Registering the child lets its rebinds and lifecycle follow this binding.
        setContainedBinding(this.headerView);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here, because executeBindings tests no bit. It only
                // needs to make hasPendingBindings report true.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, or its pending state would not be reset along with the
        // parent.
        this.headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because this binding has no values of its
            // own to write.
            this.dirtyFlags = 0;
        }

        // This always runs, so the child's own pending changes are flushed even when this binding
        // has no dirty bits.
        executeBindingsOn(headerView);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
