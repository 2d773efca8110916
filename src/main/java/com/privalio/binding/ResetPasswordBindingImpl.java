/*
 * Binds the password-reset screen: a login header include, an error include inside a frame, an
 * email field, a scroll container and two buttons. loading switches the error include's root
 * between INVISIBLE and GONE. A tap on resetButton asks the login model to check connectivity.
 * Setters set dirty bits; executeBindings takes and clears them under the lock and flushes both
 * includes at the end.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;

public class ResetPasswordBindingImpl extends CntResetBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the layout_login_header include, bound into slot 3 as
        // resetLabel. The view in slot 1, submitButton, holds layout_error, bound into slot 4 as
        // cntResetMainLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_login_header"},
            new int[] {3},
            new int[] {R.layout.layout_login_header});
        sIncludes.setIncludes(1, 
            new String[] {"layout_error"},
            new int[] {4},
            new int[] {R.layout.layout_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cnt_reset_password_scroll_view, 5);
        sViewsWithIds.put(R.id.mainContentLinear, 6);
        sViewsWithIds.put(R.id.cnt_reset_email, 7);
        sViewsWithIds.put(R.id.cnt_reset_password_frame, 8);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The only click listener, given id 1 and attached to resetButton. onItemClick does not look
     * at the id.
     */
    private final android.view.View.OnClickListener mCallback11;
    // variables
    private long mDirtyFlags = -1L;
    public ResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.privalio.binding.LayoutErrorBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.privalio.binding.ToolbarCardBinding) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            );
        setContainedBinding(this.cntResetMainLayout);
        this.resetButton.setTag(null);
        setContainedBinding(this.resetLabel);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks checked in executeBindings. After invalidateAll, the error
                // visibility, the fixed texts and the listener are therefore all reapplied.
                mDirtyFlags = 0x10L;
        }
        resetLabel.invalidateAll();
        cntResetMainLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (resetLabel.hasPendingBindings()) {
            return true;
        }
        if (cntResetMainLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            // Bit 0x4 is loading; it feeds only the 0x14 checks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setLoginModel(com.privalio.component.login.listener.LoginListener LoginModel) {
        this.loginModel = LoginModel;
        synchronized(this) {
            // Bit 0x8 is the login model. No mask tests it, because the model is read only in
            // onItemClick.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View viewCallback) {
    // localize variables for thread safety
        // loginModel != null
        boolean loginModelJavaLangObjectNull = false;
        // loginModel
        com.privalio.component.login.listener.LoginListener loginModel = this.loginModel;



        // The local copy keeps the null test and the call on one reference. With no login model
        // set, the tap is ignored.
        loginModelJavaLangObjectNull = (loginModel) != (null);
        if (loginModelJavaLangObjectNull) {

            loginModel.checkConnectivity();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        int loadingViewINVISIBLEViewGONE = 0;

        // Example: setLoading(true) gives 0x4, which matches mask 0x14, so the error include's
        // root becomes INVISIBLE and keeps its space. setLoading(false) makes it GONE, which
        // collapses it. Neither value makes it visible.
        if ((dirtyFlags & 0x14L) != 0) {

                if((dirtyFlags & 0x14L) != 0) {
                    if(loading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read loading ? View.INVISIBLE : View.GONE
                loadingViewINVISIBLEViewGONE = ((loading) ? (android.view.View.INVISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The visibility is set on the include's root view, because the include binding itself
            // is not a View.
            this.cntResetMainLayout.getRoot().setVisibility(loadingViewINVISIBLEViewGONE);
        }
        // The listener and header texts never change, so they are set only when the invalidateAll
        // bit is present.
        if ((dirtyFlags & 0x10L) != 0) {

            this.resetButton.setOnClickListener(mCallback11);
            this.resetLabel.setTitle(getRoot().getResources().getString(R.string.auth_password_recovery_description));
            this.resetLabel.setSubtitle(getRoot().getResources().getString(R.string.auth_password_recovery_title));
        }
        // The includes run last, so the title and subtitle set above apply in this pass.
        executeBindingsOn(resetLabel);
        executeBindingsOn(cntResetMainLayout);
    }
}
