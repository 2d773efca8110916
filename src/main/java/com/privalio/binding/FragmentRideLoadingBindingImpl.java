/*
 * Concrete binding for the ride loading layout. The public constructor maps the root's children
 * into six slots by id, passes five of them to the base constructor and marks everything dirty.
 * With no variables, executeBindings only clears the flag, and hasPendingBindings reports whether
 * a pass is still due.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.axa.R;

/**
 * Binds a ride loading layout with no bound variables; views are only looked up by id.
 */
public class FragmentRideLoadingBindingImpl extends FragmentRideLoadingBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so a pass is pending even before the constructor's invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root and the five id-tagged views take slots 1 to 5, which is why
        // mapBindings is asked for 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.rideLoadingTitle, 2);
        sViewsWithIds.put(R.id.rideLoadingDescription, 3);
        sViewsWithIds.put(R.id.lottie_image_view, 4);
        sViewsWithIds.put(R.id.tip, 5);
    }

    public FragmentRideLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentRideLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: slot 4 goes to animation, 1 to container, 3 to
        // message, 2 to title and 5 to subtitle, so the exposed title is the rideLoadingTitle
        // view.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[4], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables, executing only clears the pending flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the only flag used; setting it forces the first pass, after which nothing
            // is pending.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }
}
