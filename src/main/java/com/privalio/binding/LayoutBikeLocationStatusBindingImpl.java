/*
 * Concrete binding for the bike location status card, a layout with no variables. The public
 * constructor asks mapBindings for a three-slot array. The private constructor casts those slots
 * into the superclass, clears the card's tag, tags the root and calls invalidateAll. After that
 * the only state is mDirtyFlags: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Binds a status card whose root, the card itself, is exposed to the superclass as slot 0. There
 * is no separate root field.
 */
public class LayoutBikeLocationStatusBindingImpl extends LayoutBikeLocationStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * the mask to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // With no includes, slot 0 is the card and slots 1 and 2 are the two text ids. That gives
        // the total of 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bikeLocationTitle, 1);
        sViewsWithIds.put(R.id.detailsText, 2);
    }

    public LayoutBikeLocationStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private LayoutBikeLocationStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the card because the root view is the card.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (CardView) bindings[0]
                , (AppCompatTextView) bindings[2]
        );
        // Clears the card's tag before setRootTag attaches this binding to the same root view.
        this.card.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    // the layout has no bound expressions
    @Override
    protected void executeBindings() {
        // Only clears the flags. hasPendingBindings() then reports false until the next call to invalidateAll().
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before this return, so an invalidateAll that follows at once can
        // make the answer stale.
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit this binding ever sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
