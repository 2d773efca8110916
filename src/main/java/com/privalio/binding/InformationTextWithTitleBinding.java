/*
 * Binds a card with two text views to a title and a subtitle. Each setter stores its string, marks
 * its own bit (0x1 subtitle, 0x2 title) and requests a rebind; invalidateAll marks 0x4.
 * executeBindings writes a text view only when its bit or 0x4 is set. The subtitle goes to slot 1
 * and the title to slot 2.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InformationTextWithTitleBinding extends CardTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView2;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public InformationTextWithTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the card root and the two text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InformationTextWithTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                );
        this.mDirtyFlags = -1L;
        this.card.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and clear the bits in one
            // step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        @Nullable String subtitle;
        @Nullable String title;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps any bit a setter sets during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        subtitle = mSubtitle;
        title = mTitle;
        
        // Mask 0x5 means subtitle or full refresh. Example: setTitle("A") alone leaves 0x2; 0x2 &
        // 0x5 = 0 skips this block, and 0x2 & 0x6 = 0x2 updates only mboundView2.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, subtitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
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
            // Replaces pending bits with 0x4, which passes both masks, so both texts are
            // rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
