/*
 * Binds a two-button card to an InviteActions item for deleting a friend. setItem stores the item
 * and marks bit 0x1. invalidateAll marks 0x2, the only bit executeBindings acts on, which attaches
 * the click listeners. Clicks reach onItemClick through ClickListener and use whatever item is
 * current at click time, so replacing the item needs no rebind to change what a click does.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.invitecontracts.InviteActions;

public class DeleteFriendBinding extends CardActionBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Views with ids but no binding expressions get slots 3 to 5; slots 0 to 2 hold the card
        // and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deleteFriendTitleTxtView, 3);
        sViewsWithIds.put(R.id.topDividerDeleteFriend, 4);
        sViewsWithIds.put(R.id.deleteFriendMsgTxtView, 5);
    }

    public DeleteFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DeleteFriendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (CardView) bindings[0]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatButton) bindings[1]
                , (View) bindings[4]
                );
        this.mDirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.card.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable InviteActions item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x1 lies outside mask 0x2, so setting the item alone leaves the views untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        boolean itemJavaLangObjectNull2 = false;

        switch (sourceId) {
            case 1: {
                // Source 1 is the secondary button: it accepts the invite when an item is set and
                // otherwise ignores the click.
                boolean itemJavaLangObjectNull3 = (mItem) != (null);


                if (itemJavaLangObjectNull3) {
                    mItem.onInviteAccepted();
                }
                break;
            }
            case 2: {
                // Source 2 is the primary button, which declines under the same null rule.
                itemJavaLangObjectNull2 = (mItem) != (null);


                if (itemJavaLangObjectNull2) {
                    mItem.onInviteDeclined();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps a setter's bit for the next pass if it
            // arrives during this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
        // True only after invalidateAll, as at construction: 0x2 & 0x2 attaches both listeners,
        // while a later setItem (0x1) gives 0 and skips this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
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
            // Replaces any pending bits; 0x2 alone is enough because it is the only bit
            // executeBindings checks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
