/*
 * Concrete pager binding. mapBindings resolves five slots, three by id (pager, back button,
 * indicator) and the root and a FrameLayout by tag, and the constructor passes the image view, the
 * indicator and the pager to the base. No data flows into any view; the only binding work is
 * attaching one click listener to the FrameLayout on a full rebind. Clicks land in onItemClick,
 * which forwards them to the stored RecoveryPartnerListener.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Implements ClickCallback so the ClickListener built in the constructor can call back into
 * onItemClick.
 */
public class LayoutRecoverInfoPagerBindingImpl extends LayoutRecoverInfoPagerBinding implements com.privalio.listener.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the slot index; slot 3 becomes the base's image-view argument, which the
        // base does not keep.
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.indicator, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutRecoverInfoPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots; the pager, back button and indicator come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutRecoverInfoPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.privalio.customviews.IndicatorView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the FrameLayout that later receives the click listener.
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.privalio.listener.ClickListener(this, 1);
        // Sets 0x2 so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind all; 0x1 is set by setPageState.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Already true before any setter runs, because the field starts at -1 with every bit
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPageState(@Nullable com.privalio.recovery.contracts.RecoveryPartnerListener PageState) {
        this.recoveryPartnerListener = PageState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // pageState is only read on click, so no view is updated here.
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-rebind bit counts here; for example, dirtyFlags 0x1 from setPageState
        // alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
                // The click area is the frame in slot 1, not the back button view.
                this.mboundView1.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.privalio.recovery.contracts.RecoveryPartnerListener recoveryPartnerListener = this.recoveryPartnerListener;
        // pageState != null
        boolean pageStateJavaLangObjectNull = false;

        // pageState != null
        pageStateJavaLangObjectNull = (recoveryPartnerListener) != (null);
        // A click with no pageState set is ignored; otherwise it calls onPartnersLoaded.
        if((pageStateJavaLangObjectNull)) {
            // Uses the local copy, so if the field is cleared after the null check, this click
            // still reaches the listener read before it.
            recoveryPartnerListener.onPartnersLoaded();
        }
    }
}
