/*
 * Binds a login-options layout, which includes two button layouts, to a LoginActionModel. Three
 * plain views get click listeners that route through onItemClick to the model's back, email-login
 * and sign-up actions. setViewModel ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings attaches the listeners only on a full rebind and always flushes the two included
 * bindings.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.component.login.listener.LoginActionModel;
import com.privalio.listener.ClickListener;

public class LoginButtonsBinding extends LoginWithBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is looked up by ID; mapBindings fills all seven slots from binding tags and
     * includes.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;
    private final LinearLayoutCompat mboundView1;
    private final AppCompatTextView mboundView2;
    private final AppCompatButton mboundView3;
    private final AppCompatTextView mboundView4;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // btn_facebook and btn_google are included inside the view in slot 1, and their bindings
        // are stored in slots 5 and 6.
        sIncludes.setIncludes(1, new String[]{"btn_facebook", "btn_google"}, new int[]{5, 6}, new int[]{R.layout.btn_facebook, R.layout.btn_google});
    }

    public LoginButtonsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private LoginButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // Slot 5 is cast to LoginCardBinding and slot 6 to BtnGoogleBinding, in the order the base
        // constructor expects.
        super(bindingComponent, root, 2, (LoginCardBinding) objArr[5], (BtnGoogleBinding) objArr[6]);
        mDirtyFlags = -1;
        setContainedBinding(this.emailButton);
        setContainedBinding(this.includedLogin);
        // Slots 0 to 4 are views the base class does not keep, so they are stored here and their
        // tags are cleared.
        this.mRootLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) objArr[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatTextView) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatButton) objArr[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) objArr[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Id 2 calls onEmailLoginClicked, id 3 calls onSignUpClicked and id 1 calls onBackClicked.
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 3);
        this.mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // com.privalio.binding.LoginWithBinding
    public void setViewModel(LoginActionModel loginActionModel) {
        // The model is read only at click time, so a new model affects the next click without
        // waiting for the rebind.
        this.loginWithViewModel = loginActionModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override // com.privalio.listener.ClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        int i2 = 0;
        if (i == 1) {
            LoginActionModel loginActionModel = this.loginWithViewModel;
            if ((loginActionModel != null ? 1 : i2) != 0) {
                loginActionModel.onBackClicked();
            }
        } else if (i == 2) {
            LoginActionModel loginActionModel2 = this.loginWithViewModel;
            if ((loginActionModel2 != null ? 1 : i2) != 0) {
                loginActionModel2.onEmailLoginClicked();
            }
        } else if (i == 3) {
            LoginActionModel loginActionModel3 = this.loginWithViewModel;
            if ((loginActionModel3 != null ? 1 : i2) != 0) {
                loginActionModel3.onSignUpClicked();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the full-rebind bit 8 attaches the listeners: mboundView2 goes back, mboundView3
        // opens email login and mboundView4 opens sign-up.
        if ((j & 8) != 0) {
            this.mboundView2.setOnClickListener(this.mCallback3);
            this.mboundView3.setOnClickListener(this.mCallback1);
            this.mboundView4.setOnClickListener(this.mCallback2);
        }
        // Both included bindings are flushed on every pass, whatever bits were set.
        executeBindingsOn(this.emailButton);
        executeBindingsOn(this.includedLogin);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.emailButton.hasPendingBindings()) {
            return true;
        }
        if (this.includedLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is assigned alone; both included bindings are then invalidated so that their
            // views refresh too.
            this.mDirtyFlags = 8;
        }
        this.emailButton.invalidateAll();
        this.includedLogin.invalidateAll();
        requestRebind();
    }
}
