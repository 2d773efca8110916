/*
 * Concrete ButtonCardBinding that links two clicks in a card layout to a SimpleCallback.
 * setCardData stores the callback, sets dirty bit 0x1 and requests a rebind. The first binding
 * pass after invalidateAll attaches two ClickListener instances, built with ids 2 and 1, to the
 * action button and to the frame in binding slot 1. onItemClick maps id 2 to onStart and id 1 to
 * onDone. Because onItemClick reads cardData at click time, replacing the callback takes effect
 * without reattaching the listeners.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.recovery.contracts.SimpleCallback;
import com.privalio.listener.ClickListener;

public class StolenBikeBinding extends ButtonCardBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 3, 4 and 5 of the bindings array, so mapBindings places those
     * views where the constructor reads them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.stolen_bike_image, 4);
        sViewsWithIds.put(R.id.stolen_bike_title, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // status dirty flag
    private long mDirtyFlags = -1L;
    public StolenBikeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5, the highest index used in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slots 3, 2, 0, 4 and 5 to the parent constructor in its parameter order. Slot 1, a
     * FrameLayout, stays local as mboundView1.
     */
    private StolenBikeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatButton) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[5]
        );
        // Tags on the bound views are cleared after mapping, and setRootTag then tags the root
        // with this binding.
        this.actionButton.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.cardContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 and requests a rebind, but executeBindings acts only on bit 0x2, so no view
     * changes here. The new callback is used at the next click through onItemClick.
     */
    @Override
    public void setCardData(@Nullable SimpleCallback cardData) {
        this.cardData = cardData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    /**
     * cardData is copied to a local so that a concurrent setCardData cannot change it between the
     * null check and the call. With a null callback, a click does nothing, and ids other than 1
     * and 2 are ignored.
     */
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SimpleCallback cardData = this.cardData;
        // cardData != null
        boolean cardDataJavaLangObjectNull = false;

        switch (sourceId) {
            // Id 2 belongs to mCallback2, which executeBindings attaches to actionButton.
            case 2: {
                cardDataJavaLangObjectNull = (cardData) != (null);
                if (cardDataJavaLangObjectNull) {
                    cardData.onStart();
                }
                break;
            }
            // Id 1 belongs to mCallback1, which executeBindings attaches to the frame mboundView1.
            case 1: {
                cardDataJavaLangObjectNull = (cardData) != (null);
                if (cardDataJavaLangObjectNull) {
                    cardData.onDone();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate, bit 0x2. Construction leaves 0x2, so
        // the first pass attaches both listeners. A later setCardData leaves 0x1, and since 0x1 &
        // 0x2 is zero, that pass skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, starting from the initial -1L.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    /**
     * Replaces the flags with 0x2 rather than OR-ing the bit in, which drops any pending 0x1;
     * executeBindings would ignore that bit anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): cardData
        flag 1 (0x2L): null
    flag mapping end*/
}
