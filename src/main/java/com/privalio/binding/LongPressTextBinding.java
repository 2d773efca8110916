/*
 * Shows two text labels inside a root ConstraintLayout and hides the whole root when the
 * secondText field is null. A long press on secondLabel asks a PasswordValidator whether
 * secondText is a valid password. Each setter marks a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the labels, listener
 * and visibility whose bits are set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.listener.LongClickListener;
import com.privalio.view.PasswordValidator;

public class LongPressTextBinding extends InfoTextBinding implements LongClickListener.LongClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mLongClickCallback;

    /**
     * The bits are 0x1 for firstText, 0x2 for info, 0x4 for secondText and 0x8 for a full refresh.
     * 0x10 and 0x20 are only set on the local copy inside executeBindings, to record whether
     * secondText is null.
     */
    private long mDirtyFlags = -1L;

    public LongPressTextBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LongPressTextBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Callback id 1 reaches onItemLongClick, which does not look at it.
        mLongClickCallback = new LongClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setFirstText(String firstText) {
        // The value is stored in the secondText field and marks bit 0x4, which drives
        // secondLabel's text and the visibility of the root.
        this.secondText = firstText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setSecondText(String secondText) {
        // The value is stored in the firstText field and marks bit 0x1, which drives firstLabel.
        this.firstText = secondText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    public void setInfo(PasswordValidator info) {
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final boolean onItemLongClick(int callbackId, android.view.View callbackView) {
        PasswordValidator viewModel = info;
        // The validator and the text are both read at press time, so changing either one needs no
        // new listener.
        String viewModelIsValidPasswordSecondText = secondText;
        boolean viewModelNonNull = viewModel != null;
        boolean viewModelIsValidPasswordSecondTextDerived = false;
        if (viewModelNonNull) {

            // This becomes the long-click return value. True marks the press as consumed. False,
            // which is also returned when info is null, leaves it unconsumed for the view to
            // handle.
            viewModelIsValidPasswordSecondTextDerived = viewModel.isValidPassword(viewModelIsValidPasswordSecondText);
            return viewModelIsValidPasswordSecondTextDerived;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String firstText = this.firstText;
        String secondText = this.secondText;
        boolean secondTextNull = false;
        // Example: on the first pass the flags are 0x8. 0x8 & 0xc is nonzero, so with a null
        // secondText the flag secondTextNull is set, secondLabel gets null text and the root
        // becomes GONE. 0x8 & 0x9 is also nonzero, so firstLabel is set too.
        if ((dirtyFlags & 0xcL) != 0) {
            secondTextNull = (secondText) == null;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags = secondTextNull ? (dirtyFlags | 0x20L) : (dirtyFlags | 0x10L);
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, firstText);
        }
        // The long-click listener is attached only on a full refresh, since its target never
        // changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.secondLabel.setOnLongClickListener(mLongClickCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, secondText);
            // the whole row is hidden while there is no second text
            this.mRootLayout.setVisibility(((secondTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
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
        super.requestRebind();
    }
}
