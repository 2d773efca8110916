/*
 * Concrete binding for the theft-case form. setTheftCase sets bit 0x1 and setState sets bit 0x4,
 * each requesting a rebind, while invalidateAll sets 0x8. executeBindings takes and clears the
 * flags. Under mask 0x9 it derives the partner name, case numbers, two formatted strings and two
 * visibilities from the case and writes them all; under 0x8 it attaches the click listeners. Taps
 * reach onItemClick through ClickListener with id 1 or 2 and call onRefresh or onDelete on the
 * state read at that moment.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.customviews.CustomEditText;
import com.privalio.listener.ClickListener;
import com.privalio.recovery.contracts.TheftCaseView;

/**
 * Binds a theft-case screen: partner help text, a call button, case numbers, and refresh/delete
 * clicks forwarded to the state.
 */
public class LayoutRecoverHelpBindingImpl extends LayoutRecoverHelpBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Slot 1 frame, found by tag; it carries the refresh listener.
     */
    @NonNull
    private final FrameLayout mboundView1;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Both listeners are created once in the constructor and attached only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Set to -1 in the constructor before invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 6 to 13 are id-only views. They are passed to the superclass but never bound
        // here.
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(com.privalio.axa.R.id.title, 7);
        sViewsWithIds.put(com.privalio.axa.R.id.message, 8);
        sViewsWithIds.put(R.id.case_frame, 9);
        sViewsWithIds.put(R.id.casenumbertext, 10);
        sViewsWithIds.put(R.id.seperator, 11);
        sViewsWithIds.put(R.id.policeid, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }

    public LayoutRecoverHelpBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 to 5 are found by tag, and 6 to 13 come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LayoutRecoverHelpBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the superclass order: title 2, icon 6, submit 5, card 9, subtitle 3,
        // detail 10, hint 8, error 12, input 4, progress 13, bar 11, info 7.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (AppCompatButton) bindings[5]
                , (CardView) bindings[9]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[12]
                , (CustomEditText) bindings[4]
                , (ContentLoadingProgressBar) bindings[13]
                , (View) bindings[11]
                , (AppCompatTextView) bindings[7]
                );
        this.mDirtyFlags = -1L;
        this.subtitle.setTag(null);
        this.submitButton.setTag(null);
        this.title.setTag(null);
        // Slots 0 and 1 are not superclass parameters, so this class keeps them itself.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        mCallback1 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setTheftCase(@Nullable TheftCase theftCase) {
        this.mTheftCase = theftCase;
        synchronized (this) {
            // Bit assignment: 0x1 is theftCase, 0x4 is state, and 0x8 is a full rebind. The state
            // bit is never tested, because clicks read mState directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable TheftCaseView state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        boolean stateJavaLangObjectNull = false;

        // Any other id leaves the switch without effect, and a null state makes both cases do
        // nothing.
        switch (sourceId) {
            case 1: {
                stateJavaLangObjectNull = (mState) != (null);


                if (stateJavaLangObjectNull) {
                    mState.onRefresh();
                }
                break;
            }
            case 2: {
                stateJavaLangObjectNull = (mState) != (null);


                if (stateJavaLangObjectNull) {
                    mState.onDelete();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        TheftCase theftCase;
        String partnerName = null;
        String helpMessageText = null;
        int callVisibility = View.VISIBLE;
        String caseNumber;
        String policeCaseNumber;
        String callText;
        int caseNumberVisibility;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released. A setTheftCase that runs during this pass sets 0x1
        // again, so the next pass picks up the newer case.
        theftCase = mTheftCase;
        // 0x9 is the theft-case bit plus a full rebind. All case-derived views update together
        // under it.
        long dirtyFlagsTheftCase = dirtyFlags & 0x9L;
        
        if (dirtyFlagsTheftCase != 0) {
            RecoveryPartner partner;
            // A null case blanks all the numbers and the partner name.
            if (theftCase != null) {
                partner = theftCase.getPartner();
                caseNumber = theftCase.getCaseNumber();
                policeCaseNumber = theftCase.getPoliceCaseNumber();
            } else {
                policeCaseNumber = null;
                partner = null;
                caseNumber = null;
            }
            if (partner != null) {
                partnerName = partner.getName();
            }
            boolean hasCaseNumber = caseNumber != null;
            if (dirtyFlagsTheftCase != 0) {
                // Bits 0x10 to 0x80 record branch choices. Nothing below reads them.
                dirtyFlags |= hasCaseNumber ? 0x80L
                                : 0x40L;
            }
            // The partner name may be null here. It is then formatted into both strings as passed.
            callText = submitButton.getResources().getString(R.string.call_external, partnerName);
            helpMessageText = subtitle.getResources().getString(R.string.recover_help_message_change, partnerName);
            boolean hasPartnerName = partnerName != null;
            // INVISIBLE keeps the case number's layout space when there is no number.
            caseNumberVisibility = hasCaseNumber ? View.VISIBLE : View.INVISIBLE;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= hasPartnerName ? 0x20L
                                : 0x10L;
            }
            // the call button is only shown when the partner has a name
            if (!hasPartnerName) {
                callVisibility = View.INVISIBLE;
            }
        } else {
            // These defaults are never applied, because every view write below sits under the same
            // 0x9 mask.
            policeCaseNumber = null;
            callText = null;
            caseNumber = null;
            caseNumberVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.subtitle, helpMessageText);
            this.submitButton.setVisibility(callVisibility);
            TextViewBindingAdapter.setText(this.submitButton, callText);
            this.title.setVisibility(caseNumberVisibility);
            TextViewBindingAdapter.setText(this.title, caseNumber);
            // On every case change or full rebind this replaces whatever text the edit field
            // currently holds.
            TextViewBindingAdapter.setText(this.input, policeCaseNumber);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The call button deletes (id 2) and the frame at index 1 refreshes (id 1).
            this.submitButton.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }

    /**
     * Bit 0x4 from setState also counts as pending, even though no view depends on it.
     */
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
            // Assignment drops any pending 0x1 and 0x4. The case views are still rewritten because
            // 0x8 is in the 0x9 mask, and the state is read at tap time.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
