/*
 * Concrete binding for the digital-lock card. setEnabled and setStatus store their value, set a
 * dirty bit, notify property listeners and request a rebind. executeBindings copies and clears the
 * bits under the lock. When the enabled bit or the one-time bit 4 is set, it picks the label text
 * and colour from the flag and applies them. A tap on the card goes through a ClickListener with
 * id 1 to onItemClick, which calls onFeaturesComplete on the current status if one is set.
 * invalidateAll must run at the end of the constructor so that bit 4 is set and the click listener
 * is attached on the first pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.bikes.presenter.contract.FeaturesCallback;

/**
 * Binding for the digital-lock status card: text and colour follow the locked flag, and a card tap
 * calls the view model.
 */
public class ItemControlDigitalLockSmallBindingImpl extends ItemControlDigitalLockSmallBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener callback;
    private final CardView cardView;
    private long mDirtyFlags;

    public ItemControlDigitalLockSmallBindingImpl(final DataBindingComponent bindingComponent,
                              final View view) {
        // Two slots: the card root at 0 and the label at 1, matching the casts in the private
        // constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, ItemControlDigitalLockSmallBindingImpl.sIncludes,
                ItemControlDigitalLockSmallBindingImpl.sViewsWithIds));
    }

    private ItemControlDigitalLockSmallBindingImpl(final DataBindingComponent bindingComponent,
                               final View view,
                               final Object[] objects) {
        super(bindingComponent, view, 0, (AppCompatTextView) objects[1]);
        // All bits are set so nothing counts as clean until invalidateAll runs at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.label.setTag((Object) null);
        this.cardView = (CardView) objects[0];
        this.cardView.setTag((Object) null);
        this.setRootTag(view);
        // The listener is created before invalidateAll, so the first pass has a listener to
        // attach. Its id 1 reaches onItemClick, which ignores the id because the card is the only
        // clickable view.
        this.callback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setEnabled(final Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 1 marks locked; 0x5 in executeBindings pairs it with the one-time bit 4, so the
            // first pass also sets the text.
            this.mDirtyFlags |= 0x1L;
        }
        // 138 and 250 (below) are property ids from the generated table; a listener that watches
        // those ids is told of the change.
        this.notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setStatus(final FeaturesCallback status) {
        this.status = status;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // The field is read once into a local, so the null check and the call see the same
        // callback even if setStatus runs in between.
        final FeaturesCallback status = this.status;
        if (status != null) {
            status.onFeaturesComplete();
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Copying and clearing under the setters' lock means a setter that runs during binding
            // marks the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Boolean enabled = this.enabled;
        // Example: after construction the flags are 4, and 4 & 5 = 4 is nonzero, so the text and
        // colour are set. A later setEnabled(true) alone gives 1 & 5 = 1, so only the text and
        // colour are redone and the listener is left as is.
        final long lockedDirty = mDirtyFlags & 0x5L;
        int textColor = 0;
        String text = null;
        if (lockedDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unknown state shows as unlocked.
            final boolean isLocked = ViewDataBinding.safeUnbox(enabled);
            if (lockedDirty != 0L) {
                long colorFlag;
                long textFlag;
                if (isLocked) {
                    // The bits 0x8 to 0x40 only record which branch ran; no check below reads
                    // them.
                    colorFlag = (mDirtyFlags | 0x10L);
                    textFlag = 64L;
                } else {
                    colorFlag = (mDirtyFlags | 0x8L);
                    textFlag = 32L;
                }
                mDirtyFlags = colorFlag | textFlag;
            }
            if (isLocked) {
                textColor = ViewDataBinding.getColorFromResource(this.label, R.color.dark);
            } else {
                textColor = ViewDataBinding.getColorFromResource(this.label, R.color.inActiveLockColor);
            }
            int textRes;
            if (isLocked) {
                textRes = R.string.bike_dashboard_text_digital_lock_on;
            } else {
                textRes = R.string.bike_dashboard_text_digital_lock_off;
            }
            // The string is resolved through the label's own resources, so it follows that view's
            // configuration.
            text = this.label.getResources().getString(textRes);
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText(this.label, text);
            this.label.setTextColor(textColor);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            // The listener is attached only on the one-time pass; later lock or view-model changes
            // leave it as is.
            this.cardView.setOnClickListener(this.callback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment. Bit 4 falls within both the 0x5 and 0x4 masks, so the text, the
            // colour and the listener are all reapplied on the next pass.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
