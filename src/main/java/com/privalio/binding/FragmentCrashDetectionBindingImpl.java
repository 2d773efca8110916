/*
 * Implements the crash detection binding by turning each setter call into a bit in a shared
 * dirtyFlags mask and updating only the affected views in executeBindings. A setter stores its
 * value, ORs its bit under the object's lock, notifies observers and requests a rebind.
 * executeBindings then snapshots and clears the mask under the same lock, maps the booleans to
 * visibilities and pushes strings into the included cards. The constructor maps the inflated view
 * tree into a 14-entry array, registers the four included bindings and calls invalidateAll, so the
 * first pass writes every view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.invite.callback.InviteListCallback;

/**
 * Binds the crash detection screen; the executeBindings mapping decides what shows where.
 */
public class FragmentCrashDetectionBindingImpl extends FragmentCrashDetectionBinding {
    /**
     * Shared by every instance; filled once in the static block and read by mapBindings to turn
     * include tags into child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to array indices 10 to 13, so mapBindings can place views that have an id but
     * no binding expression.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout contentLayout;

    private final ConstraintLayout topLayout;

    /**
     * Starts with all bits set, until invalidateAll at the end of the constructor replaces it with
     * 0x2000.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"layout_floater_card"}, new int[]{9}, new int[]{R.layout.layout_floater_card});
        // Slot 2 includes the switch, own-contact and contact cards at indices 6, 7 and 8; slot 1
        // holds the floater card at 9.
        sIncludes.setIncludes(2, new String[]{"layout_crash_detection_switch", "layout_select_own_contact", "layout_select_contact_card"}, new int[]{6, 7, 8}, new int[]{R.layout.layout_crash_detection_switch, R.layout.layout_select_own_contact, R.layout.layout_select_contact_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.crashDetectionTitleTextView, 10);
        sViewsWithIds.put(R.id.crashDetectionScrollView, 11);
        sViewsWithIds.put(R.id.crashDetectionCardView, 12);
        sViewsWithIds.put(R.id.crashDetectionInfoTextView, 13);
    }

    public FragmentCrashDetectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private FragmentCrashDetectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 is the local field count for the included bindings; argument order must match the
        // superclass constructor.
        super(bindingComponent, view, 4, (CardView) bindings[12], (AppCompatTextView) bindings[13], (NestedScrollView) bindings[11], (AppCompatTextView) bindings[10], (SwitchCardBinding) bindings[6], (ActionSheetBinding) bindings[9], (ConstraintLayout) bindings[1], (FrameLayout) bindings[3], (View) bindings[4], (ContentLoadingProgressBar) bindings[5], (ChipCardBinding) bindings[8], (CheckBoxCardBinding) bindings[7]);
        // Registers the child as contained, so a rebind request from the child is routed to this
        // binding; this happens before invalidateAll, which calls into the children.
        setContainedBinding(this.switchCard);
        setContainedBinding(this.actionSheet);
        // Removes the binding tag the layout put on the view, after mapBindings has used it to
        // find that view.
        this.constraintLayout.setTag((Object) null);
        this.topLayout = (ConstraintLayout) bindings[0];
        this.topLayout.setTag((Object) null);
        this.contentLayout = (ConstraintLayout) bindings[2];
        this.contentLayout.setTag((Object) null);
        this.frameLayout.setTag((Object) null);
        this.separatorView.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        setContainedBinding(this.chipCard);
        setContainedBinding(this.checkBoxCard);
        // Attaches this binding to the root view, so DataBindingUtil.getBinding can find it later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String mSubtitle) {
        this.mSubtitle = mSubtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setLastUpdated(String mLastUpdated) {
        this.mLastUpdated = mLastUpdated;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        this.mEnabled = isEnabled;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public void setCrashed(boolean isCrashed) {
        this.mCrashed = isCrashed;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean mVisible) {
        this.mVisible = mVisible;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setAddress(String location) {
        this.mAddress = location;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public void setTime(String mTime) {
        this.mTime = mTime;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setCrashModel(InviteListCallback mCrashModel) {
        this.mCrashModel = mCrashModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Values are read into locals after the snapshot. A setter that lands between the snapshot
        // and these reads only causes one extra pass, because its bit stays set.
        boolean crashed = this.mCrashed;
        String mSubtitle = this.mSubtitle;
        String mLastUpdated = this.mLastUpdated;
        String mTime = this.mTime;
        String mTitle = this.mTitle;
        String location = this.mAddress;
        boolean statusVisible = this.mVisible;
        boolean isEnabled = this.mEnabled;
        // Visibilities switch between VISIBLE (0) and GONE (8).
        long l2 = dirtyFlags & 0x2010L;
        int switchVisibility;
        if (l2 != 0L) {
            if (l2 != 0L)
                dirtyFlags |= crashed ? 32768L : 16384L;
            switchVisibility = crashed ? View.VISIBLE : View.GONE;
        } else {
            // When the bit is clear the value is unused, because the matching setVisibility below
            // is skipped.
            switchVisibility = 0;
        }
        // The visible flag (0x400) decides statusVisibility, which is later applied to
        // frameLayout.
        long l3 = dirtyFlags & 0x2400L;
        int statusVisibility;
        if (l3 != 0L) {
            if (l3 != 0L)
                dirtyFlags |= statusVisible ? 524288L : 262144L;
            statusVisibility = statusVisible ? View.VISIBLE : View.GONE;
        } else {
            statusVisibility = 0;
        }
        // The enabled flag (0x1000) decides contactVisibility, which is later applied to
        // progressBar.
        long l4 = dirtyFlags & 0x3000L;
        int contactVisibility;
        if (l4 != 0L) {
            if (l4 != 0L)
                dirtyFlags |= isEnabled ? 131072L : 65536L;
            contactVisibility = isEnabled ? View.VISIBLE : View.GONE;
        } else {
            contactVisibility = 0;
        }
        // crashed feeds two targets in one block: the action sheet's loading state and
        // separatorView's visibility.
        if ((dirtyFlags & 0x2010L) != 0L) {
            this.actionSheet.setLoading(crashed);
            this.separatorView.setVisibility(switchVisibility);
        }
        // Status card: subtitle becomes its title, location its secondary button (onHide),
        // lastUpdated its primary button (onShow).
        if ((dirtyFlags & 0x2020L) != 0L)
            this.actionSheet.setTitle(mSubtitle);
        // mAddress is sent as the primary text here, and mTitle is sent as the secondary text
        // below.
        if ((dirtyFlags & 0x2200L) != 0L)
            this.actionSheet.setPrimaryText(location);
        if ((dirtyFlags & 0x2040L) != 0L)
            this.actionSheet.setSubtitle(mLastUpdated);
        if ((dirtyFlags & 0x2100L) != 0L)
            this.actionSheet.setSecondaryText(mTitle);
        if ((dirtyFlags & 0x2400L) != 0L)
            this.frameLayout.setVisibility(statusVisibility);
        if ((dirtyFlags & 0x3000L) != 0L)
            this.progressBar.setVisibility(contactVisibility);
        // mTime is passed to the chip card caption as is, including null.
        if ((dirtyFlags & 0x2080L) != 0L)
            this.chipCard.setCaption(mTime);
        // Included bindings flush after their inputs are set.
        ViewDataBinding.executeBindingsOn(this.switchCard);
        ViewDataBinding.executeBindingsOn(this.checkBoxCard);
        ViewDataBinding.executeBindingsOn(this.chipCard);
        ViewDataBinding.executeBindingsOn(this.actionSheet);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        // Checks children in order and returns at the first with pending work.
        if (this.switchCard.hasPendingBindings())
            return true;
        if (this.checkBoxCard.hasPendingBindings())
            return true;
        if (this.chipCard.hasPendingBindings())
            return true;
        return this.actionSheet.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is the full-rebind bit, so every masked block runs on the next pass.
            this.dirtyFlags = 8192L;
        }
        this.switchCard.invalidateAll();
        this.checkBoxCard.invalidateAll();
        this.chipCard.invalidateAll();
        this.actionSheet.invalidateAll();
        requestRebind();
    }
}
