/*
 * Binds a selectable contact card: a caption string goes into the subtitle text, and a click on
 * the card is forwarded to the selected InviteListCallback. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits under
 * the lock and updates only the views whose bits were set. Bit 1 marks the callback, bit 2 the
 * caption and bit 4 the full setup requested by invalidateAll.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.invite.callback.InviteListCallback;

public class ContactSelectBinding extends ChipCardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 4 of the five-slot array filled by mapBindings; slots 0 and 1,
     * the card and the subtitle, are also read from that array in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectContactCardLayout, 2);
        sViewsWithIds.put(R.id.rightArrowImageView, 3);
        sViewsWithIds.put(R.id.titleTextView, 4);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * the flags to 4.
     */
    private long mDirtyFlags = -1L;
    private final AppCompatTextView mSubtitleTextView;
    private final View.OnClickListener mClickListener;

    public ContactSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 0, 2 and 4 go to the parent class; slot 1, the subtitle, is kept privately
        // here.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (CardView) bindings[0]
                , (ConstraintLayout) bindings[2]
                , (AppCompatTextView) bindings[4]
        );
        this.mSubtitleTextView = (AppCompatTextView) bindings[1];
        this.mSubtitleTextView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 is enough for a full refresh: the caption check in executeBindings tests
            // mask 6, which includes bit 4, and the callback is read only at click time.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public void setCaption(@Nullable String Caption) {
        this.mCaption = Caption;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setSelectedOption(@Nullable InviteListCallback SelectedOption) {
        this.mSelectedOption = SelectedOption;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceIndex, View view) {
        InviteListCallback mSelectedOption = this.mSelectedOption;

        // The callback is read when the click happens, so a later setSelectedOption takes effect
        // without a rebind. A null callback makes the click do nothing.
        if ((mSelectedOption != null) != false) {
            mSelectedOption.onRefreshRequested();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        String Caption = mCaption;

        // Mask 6 covers bit 2 (caption changed) and bit 4 (full refresh). Flags of 1 from
        // setSelectedOption alone skip this, since 6 & 1 is 0.
        if ((6L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleTextView, Caption);
        }
        if ((dirtyFlags & 4L) != 0) {
            this.cardView.setOnClickListener(mClickListener);
        }
    }
}
