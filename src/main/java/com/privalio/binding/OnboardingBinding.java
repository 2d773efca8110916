/*
 * Binds an onboarding screen whose root layout holds one included button layout plus a title and a
 * body text view. The constructor maps the inflated views into a four-slot array, attaches the
 * included binding and forces a first full rebind. executeBindings clears the dirty bits under the
 * lock, fills the included binding's two texts from resources when bit 0x2 is set, then runs the
 * included binding so its views update in the same pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class OnboardingBinding extends NewAddPictureBinding {
    
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout onboardingButtonsLayout;
    private long dirtyFlags;
    
    public OnboardingBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills four slots from the static include and id tables: slot 0 is the root
        // layout, 1 the included button binding, 2 and 3 the id-tagged text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, OnboardingBinding.includes, OnboardingBinding.viewsWithIds));
    }
    
    private OnboardingBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (DialogButtonsBinding) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        // Making this binding the container of the included one routes that binding's rebind
        // requests through this binding.
        this.setContainedBinding(this.pictureContainer);
        this.onboardingButtonsLayout = (ConstraintLayout) bindings[0];
        this.onboardingButtonsLayout.setTag((Object) null);
        this.setRootTag(root);
        // invalidateAll replaces the -1 with the single bit 0x2.
        this.invalidateAll();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll ever sets 0x2, so the two resource strings are written on the first
        // pass and after each invalidateAll, never by any other change.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.pictureContainer.setPrimaryText(this.getRoot().getResources().getString(R.string.onb_btn_add_picture));
            this.pictureContainer.setSecondaryText(this.getRoot().getResources().getString(R.string.onb_btn_maybe_later));
        }
        ViewDataBinding.executeBindingsOn(this.pictureContainer);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.pictureContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.pictureContainer.invalidateAll();
        this.requestRebind();
    }
    
    static {
        (includes = new IncludedLayouts(4)).setIncludes(0, new String[] { "layout_bluetooth_onboarding_buttons" }, new int[] { 1 }, new int[] { R.layout.layout_bluetooth_onboarding_buttons });
        (viewsWithIds = new SparseIntArray()).put(R.id.onboarding_title, 2);
        OnboardingBinding.viewsWithIds.put(R.id.onboarding_body, 3);
    }
}
