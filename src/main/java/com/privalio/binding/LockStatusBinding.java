/*
 * Binds a card that shows a digital-lock status: a nullable Boolean picks the label's text (the
 * lock-on or lock-off string) and its colour, and a click on the card goes to a FeaturesCallback.
 * The setters record dirty bits and request a rebind. executeBindings takes and clears those bits
 * under the lock, and rewrites the label only when the enabled bit or the full-rebind bit is set.
 * The click listener is attached on the full-rebind pass and looks up the current status object
 * each time it fires.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privalio.axa.R;

public class LockStatusBinding extends com.privalio.binding.StatusTextBinding implements com.privalio.listener.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.view.View.OnClickListener mCallback7;
    public LockStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the card root and index 1 is the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LockStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.label.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onItemClick; it is the only source id
        // used here.
        mCallback7 = new com.privalio.listener.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full pass, since the label mask 0x5 includes it.
                mDirtyFlags = 0x4L;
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
    public void setStatus(@Nullable com.privalio.bikes.presenter.contract.FeaturesCallback Status) {
        this.status = Status;
        synchronized(this) {
            // No block in executeBindings reads 0x2. The callback reads status at click time, so
            // changing status updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        int labelAndroidColorDarkLabelAndroidColorInActiveLockColor = 0;
        boolean enabledSafeUnbox = false;
        java.lang.String labelAndroidStringBikeDashboardTextDigitalLockOnLabelAndroidStringBikeDashboardTextDigitalLockOff0 = null;

        // 0x5 is enabled (0x1) or full rebind (0x4). safeUnbox turns a null Boolean into false, so
        // a null enabled shows the lock-off string in inActiveLockColor, exactly as false does;
        // true shows the lock-on string in the dark colour.
        if ((dirtyFlags & 0x5L) != 0) {

                // read safeUnbox(enabled)
                enabledSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x5L) != 0) {
                if(enabledSafeUnbox) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read safeUnbox(enabled) ? @string/bike_dashboard_text_digital_lock_on : @string/bike_dashboard_text_digital_lock_off
                labelAndroidStringBikeDashboardTextDigitalLockOnLabelAndroidStringBikeDashboardTextDigitalLockOff0 = ((enabledSafeUnbox) ? (label.getResources().getString(R.string.bike_dashboard_text_digital_lock_on)) : (label.getResources().getString(R.string.bike_dashboard_text_digital_lock_off)));
            // read safeUnbox(enabled) ? @color/dark : @color/inActiveLockColor
            labelAndroidColorDarkLabelAndroidColorInActiveLockColor = ((enabledSafeUnbox) ? (androidx.databinding.ViewDataBinding.getColorFromResource(label, R.color.dark)) : (androidx.databinding.ViewDataBinding.getColorFromResource(label, R.color.inActiveLockColor)));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelAndroidStringBikeDashboardTextDigitalLockOnLabelAndroidStringBikeDashboardTextDigitalLockOff0);
            this.label.setTextColor(labelAndroidColorDarkLabelAndroidColorInActiveLockColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the full-rebind pass attaches this listener, and no later pass replaces it.
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    // dirty flags: 0x1 enabled, 0x2 status, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // status
        com.privalio.bikes.presenter.contract.FeaturesCallback status = this.status;
        // status != null
        boolean statusJavaLangObjectNull = false;

        // With status null the click is ignored. Neither the source id nor the clicked view is
        // used.
        statusJavaLangObjectNull = (status) != (null);
        if (statusJavaLangObjectNull) {

            status.onFeaturesComplete();
        }
    }
}
