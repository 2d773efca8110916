/*
 * Implements the login form binding: it maps a twelve-slot view array, routes two clicks to the
 * CntLoginPresenter, and writes texts, a drawable and a visibility from the protected values of
 * the base class. mDirtyFlags, guarded by the object lock, tells executeBindings which groups to
 * refresh. Each pass takes and clears the flags, copies the fields into locals, applies every
 * group whose mask overlaps the flags, then runs the toolbar and header bindings. invalidateAll
 * sets the full-rebind bit and invalidates both children, and the constructor calls it so the
 * first pass writes everything.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.component.login.presenter.CntLoginPresenter;

/**
 * Binding for the login form. The tested masks imply these bits: 0x4 email, 0x8
 * showPassword, 0x10 rememberMe, and 0x40 for a full rebind.
 */
public class FragmentCntLoginBindingImpl extends FragmentCntLoginBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    // listeners
    private final View.OnClickListener loginClickListener;
    /**
     * Built with id 2 and attached to forgotPassword, so a tap there calls
     * onPasswordToggleClicked.
     */
    private final View.OnClickListener passwordToggleClickListener;

    static {
        // 12 slots: indices 0 to 11. Header include slot 5 and error include slot 6 precede the
        // id-only views 7 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[]{"layout_login_header"},
                new int[]{5},
                new int[]{R.layout.layout_login_header});
        // Slot 1 is the FrameLayout passed as progressContainer. The error layout sits inside it,
        // and its binding in slot 6 becomes header. The login header include under the root, in
        // slot 5, becomes toolbar.
        sIncludes.setIncludes(1,
                new String[]{"layout_error"},
                new int[]{6},
                new int[]{R.layout.layout_error});
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The id-only views take slots 7 to 11. The constructor passes them as scrollView,
        // linearLayoutCompat7, passwordInput, linearLayoutCompat3 and passwordStrength, none of
        // which the base class keeps.
        sViewsWithIds.put(R.id.cnt_login_scrollView, 7);
        sViewsWithIds.put(R.id.mainContentLinear, 8);
        sViewsWithIds.put(R.id.cnt_login_email, 9);
        sViewsWithIds.put(R.id.cnt_login_password_linear, 10);
        sViewsWithIds.put(R.id.cnt_login_frame, 11);
    }

    public FragmentCntLoginBindingImpl(DataBindingComponent bindingComponent,
                         View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentCntLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the observable field count for the base binding. The slot casts must follow the
        // base constructor's parameter order.
        super(bindingComponent, root, 2
                , (com.privalio.binding.LayoutErrorBinding) bindings[6]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (android.widget.FrameLayout) bindings[11]
                , (com.privalio.binding.ToolbarCardBinding) bindings[5]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.ScrollView) bindings[7]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // Both includes are registered as contained bindings so they follow this binding's
        // lifecycle owner. Their content is still refreshed by the executeBindingsOn calls at the
        // end of each pass.
        setContainedBinding(header);
        // Slot 2 becomes emailInput and slot 3 becomes forgotPassword. Their tags, like those of
        // the other bound views, are cleared once mapBindings no longer needs them.
        this.forgotPassword.setTag(null);
        setContainedBinding(toolbar);
        this.emailInput.setTag(null);
        this.loginButton.setTag(null);
        this.progressContainer.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // listeners
        loginClickListener = new ClickListener(this, 1);
        passwordToggleClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int flag, android.view.View viewClicked) {
        // flag is the id given to the ClickListener. 1, from loginButton, calls onLoginClicked; 2,
        // from forgotPassword, calls onPasswordToggleClicked. Any other value does nothing.
        switch (flag) {
            case 1: {
                // localize variables for thread safety
                // loginPresenter != null
                boolean loginPresenterJavaLangObjectNull = false;
                // loginPresenter
                CntLoginPresenter loginPresenter = presenter;

                loginPresenterJavaLangObjectNull = (loginPresenter) != (null);
                if (loginPresenterJavaLangObjectNull) {
                    loginPresenter.onLoginClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // loginPresenter != null
                boolean loginPresenterJavaLangObjectNull = false;
                // loginPresenter
                CntLoginPresenter loginPresenter = presenter;

                loginPresenterJavaLangObjectNull = (loginPresenter) != (null);
                if (loginPresenterJavaLangObjectNull) {
                    loginPresenter.onPasswordToggleClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so a concurrent set does not change values halfway
        // through one pass.
        java.lang.String toggleLabel = email;
        android.graphics.drawable.Drawable passwordFieldPasswordVisibleAndroidContentContextGetDrawableDrawableIcPasswordVisibleToggleAndroidContentContextGetDrawableDrawableIcPasswordToggle = null;
        int loginErrorVisibleInt10 = 0;
        boolean passwordVisible = showPassword;
        // rememberMe sets the visibility of the error header: true gives INVISIBLE and false gives
        // GONE, so this method never makes it VISIBLE.
        boolean errorHidden = rememberMe;

        // Runs when passwordVisible (0x8) changed or on a full rebind (0x40). The drawable is
        // resolved with the password field's context so theme attributes apply.
        if ((dirtyFlags & 0x48L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (passwordVisible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // read passwordVisible ? @drawable/ic_password_visible_toggle : @drawable/ic_password_toggle
            passwordFieldPasswordVisibleAndroidContentContextGetDrawableDrawableIcPasswordVisibleToggleAndroidContentContextGetDrawableDrawableIcPasswordToggle = AppCompatResources.getDrawable(emailInput.getContext(),
                    passwordVisible ? R.drawable.ic_password_visible_toggle : R.drawable.ic_password_toggle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            if ((dirtyFlags & 0x50L) != 0) {
                if (errorHidden) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // read errorHidden ? View.INVISIBLE : View.GONE
            loginErrorVisibleInt10 = errorHidden ? android.view.View.INVISIBLE : android.view.View.GONE;
        }

        // The same 0x50 mask guards the write, so the visibility is applied only in passes where
        // it was just computed.
        if ((dirtyFlags & 0x50L) != 0) {
            this.header.getRoot().setVisibility(loginErrorVisibleInt10);
        }
        // Listeners and header texts depend only on the full-rebind bit and are set on the first
        // bind and after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.forgotPassword.setOnClickListener(passwordToggleClickListener);
            // The toolbar strings come from resources, not from any field, so only a full rebind
            // rewrites them.
            this.toolbar.setTitle(getRoot().getResources().getString(R.string.welcome_to_login_message));
            this.toolbar.setSubtitle(getRoot().getResources().getString(R.string.welcome_to_login));
            this.loginButton.setOnClickListener(loginClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Because 0x40 also passes this mask, the first pass writes the current email even if
            // it never changed.
            TextViewBindingAdapter.setText(this.forgotPassword, toggleLabel);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Sets the end compound drawable of emailInput. Mask 0x48 makes this run in exactly
            // the passes where the drawable local was loaded above.
            TextViewBindingAdapter.setDrawableEnd(this.emailInput, passwordFieldPasswordVisibleAndroidContentContextGetDrawableDrawableIcPasswordVisibleToggleAndroidContentContextGetDrawableDrawableIcPasswordToggle);
        }
        // Both children run on every pass, after this binding has written into toolbar and header,
        // so those writes are flushed in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough because every mask tested in executeBindings includes it.
            mDirtyFlags = 0x40L;
        }
        // The children are invalidated before requestRebind so the scheduled pass refreshes them
        // as well.
        toolbar.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

}
