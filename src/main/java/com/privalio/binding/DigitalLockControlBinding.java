/*
 * Binds the bike-control screen, which embeds three included layouts: one in the root and two
 * inside contentLayout. The setters store showDescription, showFooter and a FeaturesCallback, set
 * a dirty bit and request a rebind. executeBindings then decides which of the header and the
 * content row is visible, passes the footer flag and the callback to the rows, and runs each row's
 * own bindings. invalidateAll marks a full rebind here and in all three rows.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bikes.presenter.contract.FeaturesCallback;
import com.privalio.state.BikeStatus;

/**
 * Concrete binding for the bike controls. Dirty bits are 0x08 for locked, 0x20 for motorOn, 0x40
 * for the rows' callback and 0x80 for a full rebind. Bits 0x100 to 0x800 record the chosen branch only.
 */
public class DigitalLockControlBinding extends FragmentBikeControlsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout contentLayout;
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The root (slot 0) includes the small lock layout at index 4; contentLayout (slot 1)
        // includes the motor and big lock layouts at indices 2 and 3.
        includes.setIncludes(0, new String[]{"item_control_digital_lock_small"}, new int[]{4}, new int[]{R.layout.item_control_digital_lock_small});
        includes.setIncludes(1, new String[]{"item_control_motor", "item_control_digital_lock_big"}, new int[]{2, 3}, new int[]{R.layout.item_control_motor, R.layout.item_control_digital_lock_big});
        viewsWithIds = null;
    }

    public DigitalLockControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // viewsWithIds is null, so all five views are found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private DigitalLockControlBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 3 is the local field count passed to ViewDataBinding; the three included
        // bindings are registered as children below so that they are rebound together with this
        // one.
        super(bindingComponent, root, 3, (ItemControlDigitalLockSmallBinding) bindings[4], (LinearLayout) bindings[0], (StatusTextBinding) bindings[3], (SwitchRowBinding) bindings[2]);
        setContainedBinding(controlsHeader);
        controlsContainer.setTag(null);
        setContainedBinding(controlsFooter);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setContainedBinding(controlsActions);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setShowDescription(Boolean showDescription) {
        // showDescription may be null; executeBindings reads null as false, which shows the header
        // and hides contentLayout.
        this.mShowDescription = showDescription;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setShowFooter(Boolean showFooter) {
        this.mShowFooter = showFooter;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setDealer(FeaturesCallback contentViewModel) {
        this.mDealer = contentViewModel;
        synchronized (this) {
            // Bit 0x40 makes executeBindings hand the callback to the motor and lock rows.
            dirtyFlags |= 64L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // storeInfo reaches controlsActions only when bit 0x10 or the full-rebind bit 0x80 is set
        // (mask 0x90).
        Boolean showDescription = this.mShowDescription;
        BikeStatus storeInfo = this.mStoreInfo;
        Boolean showFooter = this.mShowFooter;
        // Each mask pairs one property bit with 0x80: 0x88 for description, 0xa0 for footer, 0xc0
        // for the callback and 0x90 for store info, so a full rebind refreshes every target.
        final long dirty = dirtyFlags & 0x88L;
        int showDescriptionView = 0;
        int lockedViewVisibility = 0;
        if (dirty != 0) {
            boolean showDescriptionValue = safeUnbox(showDescription);
            if (dirty != 0) {
                if (showDescriptionValue) {
                    // The branch bits land in the local copy only and are not tested again.
                    dirtyFlags |= 512L;
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 1024L;
                }
            }
            // the small lock header and the content row are shown alternately
            lockedViewVisibility = showDescriptionValue ? View.GONE : View.VISIBLE;
            showDescriptionView = showDescriptionValue ? View.VISIBLE : View.GONE;
        }
        final long appLocked = dirtyFlags & 0x90L;
        final long showView = dirtyFlags & 0xa0L;
        if ((dirtyFlags & 0x88L) != 0L) {
            // Example: showDescription true makes the header root GONE and contentLayout VISIBLE;
            // false or null gives the reverse.
            controlsHeader.getRoot().setVisibility(lockedViewVisibility);
            contentLayout.setVisibility(showDescriptionView);
        }
        if (showView != 0L) {
            // The same showFooter value enables or disables both the header and the footer.
            controlsHeader.setEnabled(showFooter);
            controlsFooter.setEnabled(showFooter);
        }
        if (appLocked != 0L) {
            controlsActions.setSettingItem(storeInfo);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // A single FeaturesCallback is handed to all three rows.
            controlsActions.setViewModel(mDealer);
            controlsHeader.setStatus(mDealer);
            controlsFooter.setStatus(mDealer);
        }
        // Each row runs its own pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(controlsActions);
        executeBindingsOn(controlsFooter);
        executeBindingsOn(controlsHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any of the three rows still has changes that have not been
        // applied.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (controlsActions.hasPendingBindings()) {
            return true;
        }
        if (controlsFooter.hasPendingBindings()) {
            return true;
        }
        if (controlsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; 0x80 alone covers every mask in executeBindings.
            dirtyFlags = 128L;
        }
        controlsActions.invalidateAll();
        controlsFooter.invalidateAll();
        controlsHeader.invalidateAll();
        requestRebind();
    }
}
