/*
 * Concrete binding for the welcome tour layout, which has no variables. The static id map puts
 * padding, title and message at slots 1 to 3, and mapBindings fills a four-slot array that the
 * private constructor casts and hands to the superclass. The constructor then clears the root
 * layout's tag, sets the root tag and calls invalidateAll. invalidateAll sets the single dirty bit
 * and requests a rebind, and executeBindings does nothing but clear that bit.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * A layout with no bound variables. Bit 1 exists only so that the first rebind runs once.
 */
public class FragmentWelcomeTourBindingImpl extends FragmentWelcomeTourBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    private final LinearLayoutCompat rootLayout;

    static {
        // A null value means the layout has no includes.
        sIncludes = null;
        // Keys are view ids and values are the slot indices those views take in the array
        // mapBindings returns. The casts in the private constructor rely on these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(
                R.id.padding,
                1);
        sViewsWithIds.put(
                com.privalio.axa.R.id.title,
                2);
        sViewsWithIds.put(
                com.privalio.axa.R.id.message,
                3);
    }


    /**
     * There are 4 slots: the root at 0, then padding, title and message at 1 to 3.
     */
    public FragmentWelcomeTourBindingImpl(final DataBindingComponent component, final View root) {
        this(
                component, root,
                ViewDataBinding.mapBindings(
                        component, root, 4, sIncludes,
                        sViewsWithIds
                )
        );
    }


    private FragmentWelcomeTourBindingImpl(final DataBindingComponent component,
                                 final View root,
                                 final Object[] bindings) {
        super(
                component, root, 0,
                (AppCompatTextView) bindings[3],
                (FrameLayout) bindings[1],
                (AppCompatTextView) bindings[2]
        );
        // The value -1 is replaced by 1 in invalidateAll, which the constructor calls.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after the root view field is assigned, so the scheduled first pass finds the
        // binding fully built.
        invalidateAll();
    }


    /**
     * There is nothing to push. Clearing the flags is what lets hasPendingBindings return false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        // This is the same lock that hasPendingBindings and invalidateAll take, so a flag check
        // never sees a half-finished update.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


}
