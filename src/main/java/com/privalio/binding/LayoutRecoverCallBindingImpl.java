/*
 * Binds a theft case to the call card and routes two button taps to a callback. setTheftCase and
 * setCallback store their value, set a dirty bit and request a rebind. executeBindings writes the
 * case number and, on a full refresh, the listeners and button label. Taps go through two
 * ClickListener instances into onItemClick, which reads the stored case and callback at tap time,
 * so a callback set after binding still takes effect. The constructor maps eight slots, clears
 * tags and ends with invalidateAll.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.recovery.contracts.TheftCaseCallback;
import com.privalio.recovery.support.RecoveryCallCase;
import com.privalio.listener.ClickListener;

/**
 * Binds the theft-case call card. Dirty bits: 2 is the theft case, 4 is the callback, and 8 is a
 * full refresh.
 */
public class LayoutRecoverCallBindingImpl extends LayoutRecoverCallBinding implements ClickListener.ClickCallback {
    /**
     * Included-layouts table passed to mapBindings; it is null, so no included layouts are
     * resolved.
     */
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private final View.OnClickListener assistanceListener;
    private final View.OnClickListener callListener;
    private long dirtyFlags;
    /**
     * Slot 1, found by tag; shows the case number.
     */
    private final AppCompatTextView caseNumberText;
    /**
     * Slot 0, the root ConstraintLayout, kept so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Maps each layout view id to its slot in the bindings array. Slots 0 to 3 are not listed here
     * and are filled without an id lookup.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.phone_image, 4);
        viewIdToIndex.put(R.id.recovery_call_title, 5);
        viewIdToIndex.put(R.id.recovery_call_message, 6);
        viewIdToIndex.put(R.id.case_frame, 7);
    }

    public LayoutRecoverCallBindingImpl(DataBindingComponent component, View root) {
        // The 8 is the size of the bindings array, slots 0 to 7. It must stay above the highest
        // index used below.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, bindingComponent, viewIdToIndex));
    }

    private LayoutRecoverCallBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order must match the superclass parameter order: call button, case frame,
        // assistance button, image, message, title.
        super(component, root, 0, (AppCompatButton) bindings[2], (CardView) bindings[7], (AppCompatButton) bindings[3], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        // All bits start set until the invalidateAll() call at the end of the constructor replaces them with
        // the full-refresh bit 8.
        this.dirtyFlags = -1;
        this.yesButton.setTag(null);
        this.noButton.setTag(null);
        // Slots 0 and 1 are not superclass parameters, so this class reads and keeps them itself.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.caseNumberText = (AppCompatTextView) bindings[1];
        this.caseNumberText.setTag(null);
        setRootTag(root);
        // ids 1 and 2 are what onItemClick branches on; changing them here means changing them
        // there too.
        this.callListener = new ClickListener(this, 1);
        this.assistanceListener = new ClickListener(this, 2);
        invalidateAll();
    }

    /**
     * The value is ignored. No field is stored and no dirty bit is set, so this setter never
     * changes the views.
     */
    @Override
    public void setRecoveryCase(RecoveryCallCase recoveryCallCase) {
    }

    @Override
    public void setTheftCase(TheftCase theftCase) {
        this.theftCase = theftCase;
        synchronized (this) {
            // Bit 2 makes executeBindings() rewrite the case number text.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    public void setCallback(TheftCaseCallback recoveryCallPresenter) {
        this.callback = recoveryCallPresenter;
        synchronized (this) {
            // Bit 4 is set, but executeBindings() checks no view against it because the callback is read only at
            // click time.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    // id 1: call button, id 2: assistance button
    @Override
    public final void onItemClick(int id, View view) {
        // i is a flag used in both branches. It becomes 1 only when the values that branch needs
        // are non-null.
        int i = 0;
        if (id != 1) {
            if (id == 2) {
                // Any id other than 1 or 2 does nothing.
                TheftCaseCallback recoveryCallPresenter = this.callback;
                if (recoveryCallPresenter != null) {
                    i = 1;
                }
                if (i != 0) {
                    // Does nothing when no callback is set.
                    recoveryCallPresenter.hideLoading();
                }
            }
        } else {
            // Example: with a callback set and a case whose partner is null, callPresenterNull and
            // caseNull both hold non-null tests and are true, so i becomes 1. partnerNull is then
            // false, so showMessage is skipped.
            TheftCase theftCase = this.theftCase;
            TheftCaseCallback caseCallPresenter = this.callback;
            boolean callPresenterNull = caseCallPresenter != null;
            boolean caseNull = theftCase != null;
            if (callPresenterNull) {
                if (caseNull) {
                    i = 1;
                }
                if (i != 0) {
                    // Dials only when callback, case and partner are all non-null; otherwise the
                    // click is dropped silently.
                    RecoveryPartner recoveryPartner = theftCase.getPartner();
                    boolean partnerNull = recoveryPartner != null;
                    if (partnerNull) {
                        // The partner's phone number is passed to the callback's showMessage.
                        caseCallPresenter.showMessage(recoveryPartner.getPhoneNumber());
                    }
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a setter racing this pass marks
            // its bit for the next pass and is not lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TheftCase theftCase = this.theftCase;
        // Example: setTheftCase alone leaves the flags at 2. 2 & 10 is 2, so j is nonzero and the
        // case number is written, but 2 & 8 is 0, so the listeners and label are not reset.
        String recoveryCallPresenterHasCase = null;
        // The mask 10 is bits 2 and 8, so the case number is refreshed on a case change or a full
        // refresh. A null case writes null text.
        long j = dirtyFlags2 & 10;
        if (j != 0 && theftCase != null) {
            recoveryCallPresenterHasCase = theftCase.getCaseNumber();
        }
        // Bit 8 is set by a full invalidation
        if ((8 & dirtyFlags2) != 0) {
            // Listeners and the button label are set only on a full refresh; they never depend on
            // bound values.
            this.yesButton.setOnClickListener(this.callListener);
            // The label is read through the button's own Resources on every full refresh.
            TextViewBindingAdapter.setText(this.yesButton, this.yesButton.getResources().getString(R.string.assistance_call_button));
            this.noButton.setOnClickListener(this.assistanceListener);
        }
        if (j != 0) {
            TextViewBindingAdapter.setText(this.caseNumberText, recoveryCallPresenterHasCase);
        }
    }

    /**
     * Bit 4 from setCallback also counts as pending, even though no view write uses it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces all bits, so only the static setup runs, plus the case text, since 8
            // is in the mask of 10.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }
}
