/*
 * Concrete binding for the recover-info layout. mapBindings walks the inflated tree into five view
 * slots, which the constructor casts and passes to the base class before it creates one click
 * listener and marks everything dirty. Each setter records a dirty bit and requests a rebind.
 * executeBindings later takes the bits under the lock and pushes the title text and the button
 * visibility from the callback, and it attaches the click listener on a full rebind. Clicks arrive
 * in onItemClick and go to the view model.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.privalio.axa.R;

/**
 * Fills the title and the start button from the StolenExplanation callback, and sends start clicks
 * to onEmpty on the view model.
 */
public class LayoutRecoverInfoBindingImpl extends LayoutRecoverInfoBinding implements com.privalio.listener.ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The number after each id is that view's index in the bindings array; indexes 3 and 4
        // reach the base as imageView and titleTextView.
        sViewsWithIds.put(R.id.stolen_bike_image, 3);
        // This id comes from a library R class and not from the app's own R; it still has to match
        // the id used in the layout.
        sViewsWithIds.put(com.privalio.axa.R.id.message, 4);
    }

    /**
     * Slot 0, the root ConstraintLayout; only its tag is cleared, and nothing else binds to it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public LayoutRecoverInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, so every index the private constructor reads must
        // be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Slots are 0 the root, 1 descriptionTextView, 2 button, 3 imageView and 4 titleTextView; a
     * cast throws ClassCastException if the layout puts another view type at that index.
     */
    private LayoutRecoverInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Clears the tag that marked this view for mapBindings.
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.privalio.listener.ClickListener(this, 1);
        // Runs last because the rebind it requests reads the fields and views set above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is for callback, 0x2 for viewModel and 0x4 for a full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the field starts with
            // all bits set and invalidateAll sets 0x4.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setCallback(com.privalio.recovery.support.StolenExplanation Callback) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.callback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        // requestRebind schedules executeBindings for later instead of running it now, so several
        // setter calls fold into one pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.privalio.recovery.contracts.RecoveryPartnerListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no callback the title res stays 0 and the button falls back to GONE.
        int callbackTitleRes = 0;
        boolean callbackHasStartButton = false;
        com.privalio.recovery.support.StolenExplanation callback = this.callback;
        int callbackHasStartButtonViewGONEViewVISIBLE = 0;
        // 0x5 is the callback bit 0x1 plus the full-rebind bit 0x4; a change of viewModel alone
        // (0x2) skips this block and leaves the views as they are.
        if ((dirtyFlags & 0x5L) != 0) {


                if (callback != null) {
                    // read callback.titleRes
                    callbackTitleRes = callback.getTitleRes();
                    // read callback.hasStartButton
                    callbackHasStartButton = callback.hasStartButton();
                }
            // Bits 0x8 and 0x10 record which branch of the ternary was taken; no check shown here
            // reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(callbackHasStartButton) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read callback.hasStartButton ? View.VISIBLE : View.GONE
                callbackHasStartButtonViewGONEViewVISIBLE = ((callbackHasStartButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, after setCallback with a callback whose hasStartButton is false, dirtyFlags
        // is 0x1, so the button becomes GONE and the title is set, while the click listener is
        // left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.button.setVisibility(callbackHasStartButtonViewGONEViewVISIBLE);
            // The value is a string resource id; a title res of 0, as when there is no callback,
            // names no resource, so the title is cleared instead.
            this.titleTextView.setText(callbackTitleRes != 0 ? this.titleTextView.getResources().getText(callbackTitleRes) : null);
        }
        // Only bit 0x4 attaches the listener, which happens after construction or invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View button0) {
        // localize variables for thread safety
        com.privalio.recovery.contracts.RecoveryPartnerListener viewModel = this.viewModel;
        boolean viewModel0 = false;
        viewModel0 = (viewModel != null);
        // Neither index nor the view argument is read, so every click that reaches this callback
        // has the same effect.
        if (viewModel0) {
            // The click goes to viewModel, not to callback, so the two have to be set on their
            // own.
            viewModel.onEmpty();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
