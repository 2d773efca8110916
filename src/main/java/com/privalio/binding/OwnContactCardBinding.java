/*
 * Binds a card whose only bound behaviour is a tap handler: clicking the card calls
 * onFetchFinished on the invite list callback given to setItem. The callback is read when the tap
 * arrives, so changing it updates no view, and executeBindings attaches the listener only on a
 * full rebind.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.privalio.axa.R;
import com.privalio.invite.callback.InviteListCallback;
import com.privalio.listener.ClickListener;

public class OwnContactCardBinding extends CheckBoxCardBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback4;
    /**
     * Dirty bits: 0x1 item, 0x2 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // These three ids fill slots 1 to 3 of a four-slot array; slot 0 is the card root, the
        // only view whose tag is cleared here.
        sViewsWithIds.put(R.id.OwnContactCard, 1);
        sViewsWithIds.put(R.id.addOwnUserFrameLayout, 2);
        sViewsWithIds.put(R.id.addOwnContactCheckBox, 3);
    }


    public OwnContactCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OwnContactCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(InviteListCallback Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; a new item has no visible effect until
            // the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View v) {
        // localize variables for thread safety
        // item
        InviteListCallback item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            // With no item set, the tap does nothing.
            item.onFetchFinished();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaching the listener once is enough, because onItemClick reads this.item at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.card.setOnClickListener(mCallback4);
        }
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
}
