/*
 * Binds an invite card: the invite model supplies an avatar URL and a display name shown on the
 * card, and tapping the action text asks a swipe-dismissible view model to dismiss. Setters store
 * the value, set a dirty bit under the lock and request a rebind. executeBindings refreshes the
 * avatar and name only when the invite bit or a full rebind is pending, and the view model is read
 * only at click time.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.invitecontracts.SwipeDismissible;
import com.privalio.listener.ClickListener;
import com.privalio.util.ViewUtils;

public class InviteCardBinding extends FriendItemBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 invite, 0x2 view model, 0x4 full rebind; 0x8 and 0x10 are set only in the
     * local copy inside executeBindings, to record which side of the avatar null check was taken.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Views with these ids are captured by id into slots 4 to 8, next to the views in slots 0
        // to 3, which is why the array has nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContraintLayout, 4);
        sViewsWithIds.put(R.id.friendInfoHolderLinear, 5);
        sViewsWithIds.put(R.id.dateTextView, 6);
        sViewsWithIds.put(R.id.blankView, 7);
        sViewsWithIds.put(R.id.acceptHolderLayout, 8);
    }


    public InviteCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InviteCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                , (android.view.View) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.avatarImageView.setTag(null);
        this.statusTextView.setTag(null);
        this.cardView.setTag(null);
        this.actionTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setInvite(InviteModel Invite) {
        this.mInvite = Invite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Override
    public void setViewModel(SwipeDismissible ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No binding step tests bit 0x2; a new view model takes effect on the next tap without
            // touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index, View v) {
        // localize variables for thread safety
        // viewModel
        SwipeDismissible viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no view model set, the tap is ignored.
            viewModel.dismiss();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Invite
        InviteModel Invite = mInvite;
        // Invite.getAvatarUrl()
        String InviteAvatarUrl = null;
        // Invite.getAvatarUrl() == null
        boolean InviteAvatarUrlNull = false;
        // Invite.getDisplayName()
        String InviteDisplayName = null;
        // Invite.getAvatarUrl() == null ? "" : Invite.getAvatarUrl()
        String InviteAvatarUrlOrEmpty = null;

        // A null invite leaves both the URL and the name null, so the avatar is loaded with an
        // empty string and the name text is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
            if (Invite != null) {
                InviteAvatarUrl = Invite.getAvatarUrl();
                InviteDisplayName = Invite.getDisplayName();
            }

            InviteAvatarUrlNull = (InviteAvatarUrl) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(InviteAvatarUrlNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: an invite with a null avatar URL and a set display name gives "" here, so
            // loadImage is never handed null while the status text still shows the name.
            InviteAvatarUrlOrEmpty = ((InviteAvatarUrlNull) ? ("") : (InviteAvatarUrl));
        }

        if ((dirtyFlags & 0x5L) != 0) {

                ViewUtils.loadImage(this.avatarImageView, InviteAvatarUrlOrEmpty);
                TextViewBindingAdapter.setText(this.statusTextView, InviteDisplayName);
        }
        // The action listener is attached only on a full rebind, which invalidateAll sets from the
        // constructor onward; later invite or view model changes do not reattach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionTextView.setOnClickListener(mCallback1);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
