package com.privalio.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.privalio.axa.R;

/**
 * Binds the invite's avatar and name and sends three click targets to the row model.
 */
public class InviteItemBinding extends PendingFriendRequestBinding implements com.privalio.listener.ClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mainContraintLayout, 5);
        sViewsWithIds.put(R.id.friendInfoHolderLinear, 6);
        sViewsWithIds.put(R.id.dateTextView, 7);
        sViewsWithIds.put(R.id.blankView, 8);
        sViewsWithIds.put(R.id.acceptHolderLayout, 9);
    }

    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public InviteItemBinding(DataBindingComponent bindingComponent, View root) {
        // 10 covers slots 0 to 9: the views 1 to 4 bound by this binding plus the id-only views 5
        // to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private InviteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.view.View) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
        this.detailView.setTag(null);
        this.actionText.setTag(null);
        this.avatar.setTag(null);
        this.titleView.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.privalio.listener.ClickListener(this, 3);
        mCallback3 = new com.privalio.listener.ClickListener(this, 1);
        mCallback1 = new com.privalio.listener.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is for invite, 0x2 for model and 0x4 for a full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setInvite(com.privalio.ctkit.sdk.data.InviteModel Invite) {
        this.mInvite = Invite;
        synchronized(this) {
            // Setting only bit 0x1 rebinds the avatar and name without attaching the listeners
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setModel(com.privalio.invitecontracts.InviteRowView Model) {
        this.mModel = Model;
        synchronized(this) {
            // Model is read only when a click happens, so no view depends on bit 0x2; setting it
            // still schedules a rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both stay null when the invite is null, so the image loader and the name view receive
        // null.
        java.lang.String inviteDisplayName = null;
        java.lang.String inviteAvatarUrl = null;
        com.privalio.ctkit.sdk.data.InviteModel invite = mInvite;
        // 0x5 is the invite bit or the full-rebind bit.
        if ((dirtyFlags & 0x5L) != 0) {
                if (invite != null) {
                    // read invite.avatarUrl
                    inviteAvatarUrl = invite.getAvatarUrl();
                    // read invite.displayName
                    inviteDisplayName = invite.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.detailView.setOnClickListener(mCallback2);
            this.actionText.setOnClickListener(mCallback1);
            // The card is wired to index 1, which declines; accept uses index 2 and details uses
            // index 3.
            this.card.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.privalio.util.ViewUtils.loadImage(this.avatar, inviteAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, inviteDisplayName);
        }
    }

    @Override
    public final void onItemClick(int index, android.view.View button0) {
        // Any index other than 1, 2 or 3 does nothing, and so does any click while the model is
        // null.
        switch(index) {
            case 1: {
                // localize variables for thread safety
                com.privalio.invitecontracts.InviteRowView Model = mModel;
                boolean Model0 = false;
                Model0 = (Model != null);
                if (Model0) {
                    Model.onDecline();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.privalio.invitecontracts.InviteRowView Model = mModel;
                boolean Model0 = false;
                Model0 = (Model != null);
                if (Model0) {
                    Model.onAccept();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.privalio.invitecontracts.InviteRowView Model = mModel;
                boolean Model0 = false;
                Model0 = (Model != null);
                if (Model0) {
                    Model.toggleDetails();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
