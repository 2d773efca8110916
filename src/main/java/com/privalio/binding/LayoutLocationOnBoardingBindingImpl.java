/*
 * Connects the onboarding button to the model's retry action. mapBindings fills seven slots, and
 * one of them is the header binding built from the include table. The constructor registers that
 * header, clears the mapping tags and calls invalidateAll. Each binding pass attaches the click
 * listener when the full-rebind bit 0x4 is set. setModel only stores the model and sets bit 0x2,
 * and clicks read the field directly.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.privalio.axa.R;

/**
 * The root layout includes a header layout whose binding has to be invalidated, checked for
 * pending work and executed together with this one.
 */
public class LayoutLocationOnBoardingBindingImpl extends LayoutLocationOnBoardingBinding implements com.privalio.listener.ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 7 is the number of binding slots, the same count that is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Inside the view at slot 1, the included header layout is put in slot 3, which the
        // constructor casts to ConstraintCardBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_item_location_onboarding_header"},
            new int[] {3},
            new int[] {com.privalio.axa.R.layout.layout_item_location_onboarding_header});
        // Slots 4 to 6 must match the indexes cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.locationOnBoardingMainCardView, 4);
        sViewsWithIds.put(R.id.locationOnBoardingIndicatorView, 5);
        sViewsWithIds.put(R.id.locationOnBoardingViewPager, 6);
    }

    // views
    private final android.widget.FrameLayout mboundView0;
    /**
     * Kept only so that its mapping tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public LayoutLocationOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passing the include table makes slot 3 hold the header binding rather than a plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutLocationOnBoardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which is the single observable slot used for the
        // included header binding.
        super(bindingComponent, root, 1
                , (com.privalio.binding.ConstraintCardBinding) bindings[3]
                , (com.privalio.customviews.IndicatorView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
        // Registering the header as a child binding ties its lifecycle owner and rebinds to this
        // binding.
        setContainedBinding(this.card);
        // Mapping tags are cleared on the button and the two root containers, while the header's
        // views are handled by its own binding.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.privalio.listener.ClickListener(this, 1);
        // Runs after setContainedBinding and after card is assigned, so the overridden
        // invalidateAll can call card.invalidateAll without a null card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning here drops a pending model bit 0x2, which needs no view work anyway.
            mDirtyFlags = 0x4L;
        }
        // A full rebind has to reach the header as well, or it would keep stale values.
        card.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending work here, even when this binding's own
        // flags are clear.
        if (card.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(com.privalio.d.l.filter.view.RefreshListener Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 leads to no view update in executeBindings, so the pass that follows only
            // re-executes the header.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a model set during the pass
            // requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The same listener instance is attached each time, and onItemClick looks up the model
            // when the click happens.
            this.button.setOnClickListener(mCallback1);
        }
        // The header is executed after this binding's own views, on every pass and whatever the
        // flags.
        executeBindingsOn(card);
    }

    @Override
    public final void onItemClick(int index, android.view.View button0) {
        // localize variables for thread safety
        com.privalio.d.l.filter.view.RefreshListener Model = mModel;
        boolean Model0 = false;
        // A single copy of the field is used for both the null check and the call.
        Model0 = (Model != null);
        if (Model0) {
            // Retry only has an effect once a model is set; before that the click is ignored.
            Model.onRetry();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
