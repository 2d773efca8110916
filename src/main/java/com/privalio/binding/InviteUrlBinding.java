/*
 * Binds an invite-URL card: a label fills the message text, the enabled flag picks that text's
 * colour and an icon's visibility, and the selected flag hides or shows the cancel button and a
 * button row. Setters record a dirty bit and request a rebind. executeBindings snapshots and
 * clears the bits, then reapplies only the affected views, while the full-rebind bit attaches four
 * listeners. Those listeners call back into onItemClick and onItemLongClick with a source id, and
 * both forward to an InviteFlow that is read when each event arrives.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privalio.axa.R;

public class InviteUrlBinding extends com.privalio.binding.SettingsCardBinding implements com.privalio.listener.ClickListener.ClickCallback, com.privalio.listener.LongClickListener.LongClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are located by resource id. Indices 7 to 9 place them
        // in the bindings array after the tagged views, which take 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inviteUrlTitleTxtView, 7);
        sViewsWithIds.put(R.id.topDividerYourInviteUrl, 8);
        sViewsWithIds.put(R.id.inviteUrlContainerFrame, 9);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnLongClickListener mCallback14;
    public InviteUrlBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, used by the tagged views and by sViewsWithIds together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private InviteUrlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.view.View) bindings[8]
            );
        // This clears the tag that mapBindings used to find each bound view, once the view has
        // been mapped.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.cardView.setTag(null);
        this.messageText.setTag(null);
        // The base class takes no parameter for these two views, so this class keeps its own
        // references for executeBindings to update.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.actionButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Source ids: 1 is the long click on the URL text, 2 is cancelButton, 3 is
        // confirmButton and 4 is actionButton.
        mCallback15 = new com.privalio.listener.ClickListener(this, 2);
        mCallback17 = new com.privalio.listener.ClickListener(this, 4);
        mCallback16 = new com.privalio.listener.ClickListener(this, 3);
        mCallback14 = new com.privalio.listener.LongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces every block in executeBindings to run, because each mask there
                // (0x11, 0x12, 0x14) includes it.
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
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privalio.invitecontracts.InviteFlow viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x8. The callbacks read viewModel when an event
            // arrives, so a new view model takes effect on the next click without any view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        java.lang.String label = this.label;
        int mboundView4GONEMboundView4VISIBLE = 0;
        boolean enabledRootJavaLangBooleanFalse = false;
        boolean selectedRootJavaLangBooleanFalse = false;
        int CreateOfflineButtonGONECreateOfflineButtonVISIBLE = 0;
        int mboundView2ANDROIDVISIBILITYANDROIDVISIBILITYGONE = 0;
        int inviteUrlTxtViewAndroidColorInviteUrlLockTextColorInviteUrlTxtViewAndroidColorInviteFriendLinkTextColor0 = 0;

        // 0x11 is enabled (0x1) or full rebind (0x10). When enabled is true, the icon is VISIBLE
        // and the text takes the lock colour. When it is false, the icon is INVISIBLE (it still
        // keeps its layout space) and the text takes the friend-link colour.
        if ((dirtyFlags & 0x11L) != 0) {

                // read enabled
                enabledRootJavaLangBooleanFalse = enabled;
            if((dirtyFlags & 0x11L) != 0) {
                if(enabledRootJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read enabled ? View.VISIBLE : View.INVISIBLE
                mboundView2ANDROIDVISIBILITYANDROIDVISIBILITYGONE = ((enabledRootJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read enabled ? @color/inviteUrlLockTextColor : @color/inviteFriendLinkTextColor
            inviteUrlTxtViewAndroidColorInviteUrlLockTextColorInviteUrlTxtViewAndroidColorInviteFriendLinkTextColor0 = ((enabledRootJavaLangBooleanFalse) ? (androidx.databinding.ViewDataBinding.getColorFromResource(messageText, R.color.inviteUrlLockTextColor)) : (androidx.databinding.ViewDataBinding.getColorFromResource(messageText, R.color.inviteFriendLinkTextColor)));
        }
        // 0x12 is selected (0x2) or full rebind. The cancel button and mboundView4 both get the
        // same value, GONE when selected and VISIBLE otherwise, so setSelected(true) removes both
        // from the layout.
        if ((dirtyFlags & 0x12L) != 0) {

                // read selected
                selectedRootJavaLangBooleanFalse = selected;
            if((dirtyFlags & 0x12L) != 0) {
                if(selectedRootJavaLangBooleanFalse) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read selected ? View.GONE : View.VISIBLE
                mboundView4GONEMboundView4VISIBLE = ((selectedRootJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read selected ? View.GONE : View.VISIBLE
            CreateOfflineButtonGONECreateOfflineButtonVISIBLE = ((selectedRootJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Listeners are attached only on the full-rebind pass; after construction no code path
        // replaces them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cancelButton.setOnClickListener(mCallback15);
            this.confirmButton.setOnClickListener(mCallback16);
            this.messageText.setOnLongClickListener(mCallback14);
            this.actionButton.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.cancelButton.setVisibility(CreateOfflineButtonGONECreateOfflineButtonVISIBLE);
            this.mboundView4.setVisibility(mboundView4GONEMboundView4VISIBLE);
        }
        // 0x14 is label (0x4) or full rebind. A null label is passed to the text adapter
        // unchanged.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, label);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.messageText.setTextColor(inviteUrlTxtViewAndroidColorInviteUrlLockTextColorInviteUrlTxtViewAndroidColorInviteFriendLinkTextColor0);
            this.mboundView2.setVisibility(mboundView2ANDROIDVISIBILITYANDROIDVISIBILITYGONE);
        }
    }
    @Override
    public final boolean onItemLongClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.privalio.invitecontracts.InviteFlow viewModel = this.viewModel;
        // viewModel.isActive()
        boolean viewModelIsActive = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The sourceId is not checked here. The method returns viewModel.isActive(), so the long
        // click is consumed only while a view model is set and active; otherwise false lets the
        // event pass on.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelIsActive = viewModel.isActive();
        }
        return viewModelIsActive;
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.privalio.invitecontracts.InviteFlow viewModel = this.viewModel;

        // cancelButton leads to refresh, confirmButton to stop and actionButton to start. Any
        // other id, or any click while viewModel is null, does nothing.
        switch(sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.refresh();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.stop();
                }
                break;
            }
            case 4: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.start();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 enabled, 0x2 selected, 0x4 label, 0x8 viewModel, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
