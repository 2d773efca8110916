/*
 * Binds a card holding a title, image and button, and forwards button clicks to a CountCallback by
 * calling onCountStart. The callback is kept in mBikeState and read at click time. setBikeState
 * therefore only marks a dirty bit and rebinds, and executeBindings attaches the click listener
 * only on a full invalidation.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public class RangeNotSetBinding extends com.privalio.binding.BikeStateCardBinding implements com.privalio.listener.ClickListener.ClickCallback {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit 0x1 records a new callback and 0x2 a full invalidation; the initial -1 keeps
     * hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;
    
    private final AppCompatButton button;
    
    private final View.OnClickListener clickListener;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.privalio.axa.R.id.range_not_set_title, 2);
        sViewsWithIds.put(com.privalio.axa.R.id.range_not_set_image, 3);
    }
    
    public RangeNotSetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: indices 0 and 1 are the card and button, found through their binding tags,
        // and 2 and 3 are the title and image, found by the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    private RangeNotSetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((androidx.cardview.widget.CardView) bindings[0])
            , ((androidx.appcompat.widget.AppCompatImageView) bindings[3])
            , ((androidx.appcompat.widget.AppCompatTextView) bindings[2])
            );
        this.card.setTag(null);
        this.button = ((androidx.appcompat.widget.AppCompatButton) bindings[1]);
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.privalio.listener.ClickListener(this, 1);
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
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when 0x2 is set, which invalidateAll does from the constructor; a later
        // setBikeState sets only 0x1 and needs no reattachment because onItemClick reads the
        // current callback.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void onItemClick(int id, View view) {
        com.privalio.bikes.presenter.contract.CountCallback mBikeState = this.mBikeState;

        // With no callback set, a click does nothing.
        boolean hasBikeState = (mBikeState) != (null);

        if (hasBikeState) {
            mBikeState.onCountStart();
        }
    }

    @Override
    public void setBikeState(com.privalio.bikes.presenter.contract.CountCallback BikeState) {
        this.mBikeState = BikeState;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

}
