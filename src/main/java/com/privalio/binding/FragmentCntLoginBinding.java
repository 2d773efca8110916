/*
 * Declares the typed handle for the login form. It keeps seven views and nested bindings as public
 * fields, plus four protected values that the subclass reads when binding and on clicks. The
 * constructor receives every view the subclass mapped, in a fixed order, and keeps only the ones
 * later code touches. This class has no inflate helper and no setters.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.presenter.CntLoginPresenter;

/**
 * Login form holder with no setters or inflate helper shown; passwordInput, passwordStrength,
 * scrollView and the two LinearLayoutCompat views are dropped after construction.
 */
public abstract class FragmentCntLoginBinding extends ViewDataBinding {
    /**
     * Nested binding of the included error layout. The subclass shows or hides its root based on
     * rememberMe.
     */
    public final LayoutErrorBinding header;
    public final AppCompatButton loginButton;
    /**
     * Nested binding of the included header layout. The subclass sets its title and subtitle from
     * string resources.
     */
    public final ToolbarCardBinding toolbar;
    public final AppCompatEditText emailInput;
    public final AppCompatTextView forgotPassword;
    public final FrameLayout progressContainer;
    public final RelativeLayout footer;
    /**
     * These protected fields have no setters here, so any writes come from a subclass.
     */
    protected CntLoginPresenter presenter;
    /**
     * Read by the subclass to pick the end drawable of emailInput.
     */
    protected boolean showPassword;
    protected boolean rememberMe;
    protected String email;

    /**
     * Only seven of the fourteen view parameters are kept as fields.
     */
    protected FragmentCntLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LayoutErrorBinding header, AppCompatButton loginButton, AppCompatEditText passwordInput,
                               FrameLayout passwordStrength, ToolbarCardBinding toolbar, AppCompatEditText emailInput,
                               LinearLayoutCompat linearLayoutCompat3, AppCompatTextView forgotPassword,
                               ScrollView scrollView, FrameLayout progressContainer, LinearLayoutCompat linearLayoutCompat7, RelativeLayout footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.loginButton = loginButton;
        this.toolbar = toolbar;
        this.emailInput = emailInput;
        this.forgotPassword = forgotPassword;
        this.progressContainer = progressContainer;
        this.footer = footer;
    }
}
