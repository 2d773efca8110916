/*
 * Shows a primary and a secondary text in two labels inside a container and hides each label whose
 * text is null. Each setter stores its string, sets its dirty bit, notifies observers and requests
 * a rebind, and invalidateAll resets the bits to 0x4. executeBindings takes and clears the bits,
 * works out the visibility for each dirty label, then writes text and visibility together. The
 * container sits in slot 0, the secondary label in slot 1 and the primary label in slot 2.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for a two-label row where each label is shown only when its text is non-null.
 */
public class LayoutHeaderTitleSubtitleBikeRegistrationErrorBindingImpl extends LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Starts with all bits set so any pending check before the first rebind reports work to do.
     */
    private long mDirtyFlags = -1L;
    
    private final LinearLayoutCompat container;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public LayoutHeaderTitleSubtitleBikeRegistrationErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private LayoutHeaderTitleSubtitleBikeRegistrationErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the primary label first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , ((androidx.appcompat.widget.AppCompatTextView) bindings[2])
            , ((androidx.appcompat.widget.AppCompatTextView) bindings[1])
            );
        this.container = ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]);
        // These calls clear the tags by which mapBindings found all three views, since there is no
        // id table.
        this.container.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit shared by both masks 0x5 and 0x6, so a full rebind
                // refreshes both labels.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the bits in one locked step keeps any bit set during binding for
            // the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String mSecondaryText = this.mSecondaryText;
        java.lang.String mPrimaryText = this.mPrimaryText;
        // For example, setSecondaryText(null) alone leaves 0x1. Since 0x1 & 0x5 is nonzero, the
        // secondary label gets a null text and GONE; since 0x1 & 0x6 is 0, the primary label keeps
        // its text and visibility.
        long secondaryDirty = dirtyFlags & 0x5L;
        // 0 equals View.VISIBLE, but this default never reaches a label, because the write below
        // is guarded by the same mask as the block that would replace it.
        int primaryLabelVisibility = 0;
        int secondaryLabelVisibility;
        if (secondaryDirty != 0) {
            // Only null hides the label; an empty string keeps it visible with no text.
            boolean hasSecondaryText = mSecondaryText != null;
            if (secondaryDirty != 0) {
                dirtyFlags |= hasSecondaryText ? 0x40L : 0x20L;
            }
            secondaryLabelVisibility = (hasSecondaryText) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        } else {
            secondaryLabelVisibility = 0;
        }
        long primaryDirty = dirtyFlags & 0x6L;
        if (primaryDirty != 0) {
            boolean hasPrimaryText = mPrimaryText != null;
            if (primaryDirty != 0) {
                dirtyFlags |= hasPrimaryText ? 0x10L : 0x8L;
            }
            primaryLabelVisibility = (hasPrimaryText) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The primary label is rewritten for bit 0x2 or a full rebind, the secondary for bit 0x1
        // or a full rebind, so a change to one text leaves the other label alone.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.primaryLabel, mPrimaryText);
            this.primaryLabel.setVisibility(primaryLabelVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryLabel, mSecondaryText);
            this.secondaryLabel.setVisibility(secondaryLabelVisibility);
        }
    }

    @Override
    public void setPrimaryText(java.lang.String PrimaryText) {
        this.mPrimaryText = PrimaryText;
        synchronized(this) {
                // 0x2 lies only in the primary mask 0x6.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(java.lang.String SecondaryText) {
        this.mSecondaryText = SecondaryText;
        synchronized(this) {
                // 0x1 lies only in the secondary mask 0x5.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

}
