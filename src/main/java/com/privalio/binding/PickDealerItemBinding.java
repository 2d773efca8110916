/*
 * Binds a dealer-picking card so that a tap on it cancels the current Cancellable. The constructor
 * maps three slots, builds a ClickListener that routes taps to onItemClick and then invalidates.
 * The first binding pass attaches that listener to the card. The cancellable is read at click
 * time, so replacing it needs no rebind.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.dealer.view.Cancellable;

public class PickDealerItemBinding extends PickDealerItemBindingBase implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rightArrowImageView, 1);
        sViewsWithIds.put(R.id.pickADealerTextView, 2);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PickDealerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PickDealerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card is slot 0, the root. Slot 2 is the text and slot 1 is the arrow image.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            );
        // Clears the tag that was used to find the card during mapping.
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new ClickListener(this, 1);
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
                // executeBindings() checks 0x2 to attach the listener, so only a full invalidation
                // sets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int view, View viewSource) {
        // cancellable != null
        boolean cancellableJavaLangObjectNull = false;
        // cancellable
        Cancellable cancellable = this.cancellable;

        // With no cancellable set, a tap does nothing.
        cancellableJavaLangObjectNull = (cancellable) != (null);
        if (cancellableJavaLangObjectNull) {
            cancellable.cancel();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setOnClickListener(mOnClickListener);
        }
    }
}
