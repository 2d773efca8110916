/*
 * Binds a recovery-partner confirmation item. The partner's name is formatted into the
 * confirm_message string and shown in bodyView, and two taps forward to the
 * RecoveryPartnerCallback. Setters store a value, set a dirty bit and request a pass, and
 * executeBindings redoes the body text when the partner bit or the full-refresh bit 0b100 is set.
 * The constructor's invalidateAll sets 0b100, so the first pass also attaches both click
 * listeners. The callback is read only when a tap arrives, so it can be set after binding.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.recovery.contracts.RecoveryPartnerCallback;
import com.privalio.listener.ClickListener;
import com.privalio.axa.R;

public class RecoveryPartnerItemBinding extends FragmentRecoverDataConfirmBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots and no includes, and these three ids are collected by id alone
        // into slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.checkbox, 6);

    }

    private final View.OnClickListener clickListener2;
    private final FrameLayout rootLayout;
    private final View.OnClickListener clickListener1;
    /**
     * The bits are 0x1 for the partner, 0x2 for the callback and 0b100 for a full refresh.
     */
    private long mDirtyFlags;

    public RecoveryPartnerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RecoveryPartnerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatCheckBox) bindings[6]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatButton) bindings[3]
                , (AppCompatTextView) bindings[5]
        );
        mDirtyFlags = -1L;
        titleView.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        bodyView.setTag(null);
        confirmButton.setTag(null);
        setRootTag(root);
        // Id 1 goes on titleView, which calls hideSearching, and id 2 goes on confirmButton, which
        // calls showSearching.
        clickListener2 = new ClickListener(this, 2);
        clickListener1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setRecoveryPartner(RecoveryPartner mRecoveryPartner) {
        this.mRecoveryPartner = mRecoveryPartner;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setRecoveryStep(RecoveryPartnerCallback mRecoveryStep) {
        this.mRecoveryStep = mRecoveryStep;
        synchronized (this) {
            // No mask in executeBindings includes 0x2, because the callback is only read by
            // onItemClick.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        // A null callback makes either tap a no-op, and other ids are ignored.
        switch (sourceId) {
            case (1): {

                RecoveryPartnerCallback mRecoveryStep = this.mRecoveryStep;

                boolean recoveryStepJavaLangObjectNull = false;

                // process recoveryStep.hideSearching recoveryStep != null
                recoveryStepJavaLangObjectNull = (mRecoveryStep) != (null);
                if (recoveryStepJavaLangObjectNull) {
                    // process recoveryStep.hideSearching()
                    mRecoveryStep.hideSearching();
                }
                return;
            }
            case (2): {

                RecoveryPartnerCallback mRecoveryStep = this.mRecoveryStep;

                boolean recoveryStepJavaLangObjectNull = false;

                // process recoveryStep.showSearching recoveryStep != null
                recoveryStepJavaLangObjectNull = (mRecoveryStep) != (null);
                if (recoveryStepJavaLangObjectNull) {
                    // process recoveryStep.showSearching()
                    mRecoveryStep.showSearching();
                }
                return;
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called mid-pass marks the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RecoveryPartner recoveryPartnerValue = this.mRecoveryPartner;
        // 0b101 means the partner changed or a full refresh is pending. The name stays null when
        // no partner is set, and getString still runs with that null as its format argument.
        // Whenever this branch runs, bodyView therefore gets the formatted string rather than
        // null.
        final long mRecoveryPartner = dirtyFlags & 0b101;
        String confirmMessage = null;
        if (mRecoveryPartner != 0) {
            if (recoveryPartnerValue != null) {
                confirmMessage = recoveryPartnerValue.getName();
            }
            confirmMessage = this.bodyView.getResources().getString(com.privalio.axa.R.string.confirm_message, confirmMessage);
        }

        // The listeners are attached only on a full refresh.
        if ((dirtyFlags & 0b100) != 0) {
            titleView.setOnClickListener(clickListener1);
            confirmButton.setOnClickListener(clickListener2);
        }

        // This uses the same mask as above, so the text is set exactly when confirmMessage was
        // computed.
        if (mRecoveryPartner != 0) {
            TextViewBindingAdapter.setText(bodyView, confirmMessage);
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
            // This is an assignment, not an OR. Since 0b100 sits in both masks, any dropped bits
            // are covered.
            mDirtyFlags = 0b100;
        }
        requestRebind();
    }

}
