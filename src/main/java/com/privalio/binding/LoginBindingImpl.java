/*
 * Wires a login screen's three sign-in buttons to a LoginFormCallbacks presenter through numbered
 * click listeners. The listeners are attached only on a full refresh (bit 0x2), which the
 * constructor triggers through invalidateAll. setCallbacks marks bit 0x1 and requests a rebind,
 * but no view depends on that bit, because onItemClick reads callbacks at click time. A click made
 * while no presenter is set does nothing.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.component.login.callbacks.LoginFormCallbacks;
import com.privalio.listener.ClickListener;

public class LoginBindingImpl extends LoginBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Bits: 0x1 callbacks, 0x2 full refresh. It starts as all ones until invalidateAll sets it to
     * 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Views found only by id sit at slots 4 to 7 of an 8-slot bindings array. Slots 1 to 3
        // hold the bound buttons and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brandTextIcon, 4);
        sViewsWithIds.put(R.id.logo_frame, 5);
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.login_with, 7);
    }

    public LoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[3]
                , (AppCompatButton) bindings[2]
                , (FrameLayout) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (LinearLayout) bindings[5]
        );
        this.facebookButton.setTag(null);
        this.googleButton.setTag(null);
        this.emailButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Id 1 goes to facebookButton, 2 to emailButton and 3 to googleButton, as wired in
        // executeBindings.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback3 = new ClickListener(this, 3);
        // This must follow the callback creation, because the first pass attaches the callbacks.
        invalidateAll();
    }

    @Override
    public void setCallbacks(@Nullable LoginFormCallbacks presenter) {
        this.callbacks = presenter;
        synchronized (this) {
            // executeBindings tests only 0x2, so this bit updates no view. It only keeps
            // hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Id 2 (emailButton) calls checkAccountStatus, id 3 (googleButton) calls openNextScreen
        // and id 1 (facebookButton) calls showWelcome. Each case checks for a null presenter
        // first, and any other id is ignored.
        switch (position) {
            case 2:
                // presenter
                LoginFormCallbacks presenter = this.callbacks;
                // presenter != null
                boolean presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.checkAccountStatus();
                }
                return;
            case 3:
                // presenter
                presenter = this.callbacks;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openNextScreen();
                }
                return;
            case 1:
                // presenter
                presenter = this.callbacks;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.showWelcome();
                }
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setter that runs during the pass
        // schedules another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listeners never change, so they are set once per full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            this.facebookButton.setOnClickListener(mCallback1);
            this.googleButton.setOnClickListener(mCallback3);
            this.emailButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own flags count.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
