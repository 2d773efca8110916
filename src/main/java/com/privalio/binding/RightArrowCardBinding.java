/*
 * Binds a card whose only behavior is a click listener: the first pass attaches mCallback7 to the
 * card, and each click calls refresh() on whatever item is stored at that moment.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.dealer.view.Refreshable;
import com.privalio.listener.ClickListener;

public class RightArrowCardBinding extends CardImageBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // listeners
    private final android.view.View.OnClickListener mCallback7;

    static {
        // rightArrowImageView takes slot 1, which the constructor casts to AppCompatImageView;
        // slot 0 is the card.
        sViewsWithIds.put(R.id.rightArrowImageView, 1);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public RightArrowCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RightArrowCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Only the card is bound, so only its tag is cleared before setRootTag.
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickListener(this, 1);
        // 0x2 is the initial-pass bit; the item bit 0x1 is never tested in executeBindings(), since the click
        // reads the field itself.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, so a pending item bit is dropped; no
                // view depends on it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(Refreshable Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int _internalCallbackClickedIndex, android.view.View _internalCallbackView) {
        // localize variables for thread safety
        // item
        Refreshable item = this.item;
        // item != null
        boolean itemNotNull = (item) != (null);
        // A null item makes the click do nothing; setItem() can swap the item at any time without
        // a rebind.
        if (itemNotNull) {
            item.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener object is fixed, so it is attached on the initial-pass bit only.
        if ((dirtyFlags & 0x2L) != 0) {
            this.card.setOnClickListener(mCallback7);
        }
    }
}
