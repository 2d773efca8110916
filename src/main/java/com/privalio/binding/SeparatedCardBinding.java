/*
 * Binds a title, subtitle and description into a card with a button, and turns a button click into
 * a call to showError on the bound item. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later snapshots and clears those bits and updates only
 * the views whose bits are set. The bits are 0x1 title, 0x2 item, 0x4 subtitle, 0x8 description
 * and 0x10 full refresh, and every read or write of them holds the binding's lock.
 */
package com.privalio.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class SeparatedCardBinding extends CardItemBinding implements com.privalio.listener.ClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives the separator view slot 4 in the array that mapBindings fills; the constructor
        // passes that slot on as the fourth view argument.
        sViewsWithIds.put(R.id.seperator, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private  long mDirtyFlags = -1;
    public SeparatedCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SeparatedCardBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Initialize Views
        this.card.setTag(null);
        this.button.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.privalio.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing is enough, because 0x10 is part of every mask
                // tested in executeBindings. The next pass therefore rebinds every text and the
                // listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDescription(@Nullable java.lang.String mDescription) {
        this.mDescription = mDescription;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String mSubtitle) {
        this.mSubtitle = mSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String mTitle) {
        this.mTitle = mTitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    /**
     * The item bit 0x2 appears in no mask of executeBindings, so setting the item changes no view.
     * The item is read only when the button is clicked.
     */
    @Override
    public void setItem(@Nullable com.privalio.view.BaseView mItem) {
        this.mItem = mItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets a fresh bit and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mTitle = this.mTitle;
        java.lang.String mSubtitle = this.mSubtitle;
        java.lang.String mDescription = this.mDescription;
        if ((dirtyFlags & 0x10L) != 0) {
                this.button.setOnClickListener(mCallback3);
        }
        // Mask 0x18 refreshes the button text when the description changed or on a full refresh.
        // For example, after only setTitle the flags are 0x1, so only the label test with 0x11
        // passes.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, mDescription);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mSubtitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, mTitle);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        com.privalio.view.BaseView mItem = null;

        mItem = this.mItem;
        itemJavaLangObjectNull = (mItem) != (null);
        if (itemJavaLangObjectNull) {
            mItem.showError();
        }
    }
}
