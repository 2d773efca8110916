/*
 * Binds the terms-and-conditions screen to a nullable Boolean agreed flag and a TermsActions
 * handler. setAgreed and setViewModel each set a bit and request a rebind. executeBindings shows
 * the section at slot 3 when the flag is true and hides it otherwise, and on a full rebind it
 * attaches four click listeners. Every click goes through onItemClick, which reads the handler at
 * click time, so a handler set later still receives clicks without the listeners being attached
 * again.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.component.login.listener.TermsActions;
import com.privalio.listener.ClickListener;

public class TermsConditionBinding extends PrivacyAgreementBinding implements ClickListener.ClickCallback {
    /**
     * The layout includes no other layouts, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts emptyMap = null;
    private static final SparseIntArray idMap;
    /**
     * Bits: 1 after setAgreed, 2 after setViewModel, 4 after invalidateAll.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootA;
    private final ConstraintLayout rootB;
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener2;
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener4;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int visibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.agreed;
        // The flag is read only when bit 1 or bit 4 is set (5 = 4 | 1); otherwise it stays false.
        // safeUnbox turns a null Boolean into false, so an unset flag hides the section.
        boolean isAgreed = (dirtyFlags & 5) == 0 ? false : ViewDataBinding.safeUnbox(bool);
        if ((5 & dirtyFlags) != 0) {
            if (isAgreed) {
                dirtyFlags |= 16;
            } else {
                dirtyFlags |= 8;
            }
        }
        // Example: setAgreed(true) leaves flags 1, isAgreed is true and visibility is 0
        // (View.VISIBLE); setAgreed(null) gives false and 8 (View.GONE).
        if (isAgreed) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        // Listeners are attached only on a full rebind. Bit 2 from setViewModel needs no work
        // here, because onItemClick reads the handler when a click happens.
        if ((4 & dirtyFlags) != 0) {
            this.titleText.setOnClickListener(this.onClickListener3);
            this.acceptButton.setOnClickListener(this.onClickListener4);
            this.bodyText.setOnClickListener(this.onClickListener2);
            this.rootLayout.setOnClickListener(this.onClickListener1);
        }
        // The visibility is applied only when the flag may have changed; a pass with only bit 2
        // set leaves the section as it is.
        if ((dirtyFlags & 5) != 0) {
            this.rootB.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 from the constructor with bit 4, which also passes the 5 test, so
            // the first pass both attaches the listeners and applies the flag.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // com.privalio.binding.PrivacyAgreementBinding
    public void setAgreed(Boolean agreed) {
        this.agreed = agreed;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override // com.privalio.binding.PrivacyAgreementBinding
    public void setViewModel(TermsActions viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override // com.privalio.listener.ClickListener.ClickCallback
    public final void onItemClick(int position, View view) {
        // Positions match the numbers given to the listeners in the constructor: 1 is the body
        // text, 2 the title text, 3 the root layout and 4 the accept button. A null handler makes
        // the click do nothing.
        if (position == 1) {
            TermsActions viewModel = this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                viewModel.navigateToMain();
            }
        } else if (position == 2) {
            TermsActions viewModel2 = this.viewModel;
            boolean hasViewModel2 = viewModel2 != null;
            if (hasViewModel2) {
                viewModel2.openNextScreen();
            }
        } else if (position == 3) {
            TermsActions viewModel3 = this.viewModel;
            boolean hasViewModel3 = viewModel3 != null;
            if (hasViewModel3) {
                viewModel3.onTermsToggled();
            }
        } else if (position == 4) {
            TermsActions viewModel4 = this.viewModel;
            boolean hasViewModel4 = viewModel4 != null;
            if (hasViewModel4) {
                viewModel4.onNextClicked();
            }
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        // Views found by id go into slots 6 to 10; slots 0 to 5 hold the views cast in the
        // constructor, which makes the 11 slots passed to mapBindings.
        sparseIntArray.put(R.id.titleTextView, 6);
        idMap.put(com.privalio.axa.R.id.image, 7);
        idMap.put(com.privalio.axa.R.id.icon, 8);
        idMap.put(R.id.termsConditionCheckBox, 9);
        idMap.put(R.id.termsConditionCheckBoxText, 10);
    }

    private TermsConditionBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (AppCompatTextView) objArr[2], (AppCompatImageView) objArr[8], (AppCompatImageView) objArr[7], (AppCompatButton) objArr[5], (AppCompatTextView) objArr[1], (AppCompatCheckBox) objArr[9], (AppCompatTextView) objArr[10], (LinearLayoutCompat) objArr[4], (AppCompatTextView) objArr[6]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.rootA = (ConstraintLayout) objArr[0];
        this.rootA.setTag(null);
        this.rootB = (ConstraintLayout) objArr[3];
        this.rootB.setTag(null);
        this.acceptButton.setTag(null);
        this.bodyText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // These numbers are the positions onItemClick switches on, and they differ from the field
        // numbers (onClickListener1 is position 3), so check both places before changing either.
        this.onClickListener1 = new ClickListener(this, 3);
        this.onClickListener2 = new ClickListener(this, 1);
        this.onClickListener3 = new ClickListener(this, 2);
        this.onClickListener4 = new ClickListener(this, 4);
        invalidateAll();
    }

    public TermsConditionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, emptyMap, idMap));
    }
}
