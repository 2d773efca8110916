/*
 * Binds one contact row in an invite list. setInvite and setContact each store their model, mark a
 * dirty bit and request a rebind, and executeBindings applies only the parts whose bits are set.
 * The invite supplies the avatar image URL and the display name. The contact's row-selected state
 * shows or hides the avatar view and its container. The constructor calls invalidateAll, which
 * forces the first full pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.features.ContactRowModel;
import com.privalio.util.ViewUtils;

public class InviteContactBinding extends ItemContactBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without binding tags sit at slots 5 to 8 of the 9-slot array; tagged views take
        // slots 0 to 4.
        sViewsWithIds.put(R.id.mainContraintLayout, 5);
        sViewsWithIds.put(R.id.contactOverlayView, 6);
        sViewsWithIds.put(R.id.friendInfoHolderLinear, 7);
        sViewsWithIds.put(R.id.dateTextView, 8);
    }

    // views
    private final LinearLayoutCompat avatarContainer;
    // 0x1: invite, 0x2: contact, 0x4: full rebind
    private long dirtyFlags = -1L;

    public InviteContactBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InviteContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[8]
                , (AppCompatImageView) bindings[1]
                , (LinearLayoutCompat) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (CardView) bindings[0]
                , (ConstraintLayout) bindings[5]
        );
        this.avatarView.setTag(null);
        this.checkView.setTag(null);
        this.phoneView.setTag(null);
        this.cardView.setTag(null);
        this.avatarContainer = (LinearLayoutCompat) bindings[3];
        this.avatarContainer.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit 0x4, so the first pass writes
        // both the invite views and the selection views.
        invalidateAll();
    }

    @Override
    public void setContact(ContactRowModel mContact) {
        this.mContact = mContact;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }


    @Override
    public void setInvite(InviteModel mInvite) {
        this.mInvite = mInvite;
        synchronized (this) {
            // Bit 0x1 drives the image and the name, while bit 0x2 from setContact drives
            // visibility.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during the pass leaves
        // its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String avatarUrlOrEmpty = null;
        String inviteAvatarUrl = null;
        InviteModel invite1 = this.mInvite;
        int contactRowSelectedVisibility = 0;
        ContactRowModel mContact = this.mContact;
        boolean contactRowSelected = false;
        String inviteDisplayName = null;
        // inviteAvatarUrl == null
        boolean inviteAvatarUrlJavaLangObjectNull = false;

        // Mask 0x5 is the invite bit or a full rebind. A null invite leaves both the URL and the
        // name null, so the name view is cleared and the image is loaded from an empty string.
        if ((dirtyFlags & 0x5L) != 0) {

            if (invite1 != null) {
                inviteAvatarUrl = invite1.getAvatarUrl();
                inviteDisplayName = invite1.getDisplayName();
            }

            inviteAvatarUrlJavaLangObjectNull = (inviteAvatarUrl) == (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (inviteAvatarUrlJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // A null contact counts as not selected. Example: a contact whose getRowSelected returns
        // true gives VISIBLE; false or a null contact gives GONE for both avatar views.
        if ((dirtyFlags & 0x6L) != 0) {

            if (mContact != null) {
                contactRowSelected = mContact.getRowSelected();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (contactRowSelected) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            contactRowSelectedVisibility = ((contactRowSelected) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null URL becomes an empty string, so ViewUtils.loadImage is always given a
            // non-null string.
            avatarUrlOrEmpty = ((inviteAvatarUrlJavaLangObjectNull) ? ("") : (inviteAvatarUrl));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The avatar image goes to checkView and the display name to phoneView.
            ViewUtils.loadImage(this.checkView, avatarUrlOrEmpty);
            TextViewBindingAdapter.setText(this.phoneView, inviteDisplayName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.avatarView.setVisibility(contactRowSelectedVisibility);
            this.avatarContainer.setVisibility(contactRowSelectedVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit reports pending work, including 0x4 after invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
