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
import androidx.databinding.ViewDataBinding;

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
public class TheftCaseBinding5 extends TheftCaseBinding4 implements ClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.d_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    // OnClickListener
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 6 to 13 are id-only views. They are passed to the superclass but never bound
        // here.
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(com.facebook.R.id.title, 7);
        sViewsWithIds.put(com.facebook.R.id.message, 8);
        sViewsWithIds.put(R.id.case_frame, 9);
        sViewsWithIds.put(R.id.casenumbertext, 10);
        sViewsWithIds.put(R.id.seperator, 11);
        sViewsWithIds.put(R.id.policeid, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }

    public TheftCaseBinding5(@NonNull androidx.databinding.d_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.z(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TheftCaseBinding5(@NonNull androidx.databinding.d_2 bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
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
        this.helpMessage.setTag(null);
        this.call.setTag(null);
        this.caseNumberView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.policeidNumber.setTag(null);
        G(root);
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
        d(228);
        super.C();
    }

    @Override
    public void setState(@Nullable TheftCaseView state) {
        this.mState = state;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        d(250);
        super.C();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackView) {
        boolean stateJavaLangObjectNull = false;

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
            callText = call.getResources().getString(R.string.call_external, partnerName);
            helpMessageText = helpMessage.getResources().getString(R.string.recover_help_message_change, partnerName);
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

            androidx.databinding.g.d_2.g(this.helpMessage, helpMessageText);
            this.call.setVisibility(callVisibility);
            androidx.databinding.g.d_2.g(this.call, callText);
            this.caseNumberView.setVisibility(caseNumberVisibility);
            androidx.databinding.g.d_2.g(this.caseNumberView, caseNumber);
            androidx.databinding.g.d_2.g(this.policeidNumber, policeCaseNumber);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The call button deletes (id 2) and the frame at index 1 refreshes (id 1).
            this.call.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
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
            mDirtyFlags = 0x8L;
        }
        C();
    }
}
