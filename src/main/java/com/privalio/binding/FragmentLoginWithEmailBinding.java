/*
 * Declares the login-with-email screen's view references and its bound presenter and display
 * flags, and leaves the setters to a concrete subclass. The constructor takes fifteen views from
 * the inflated layout and stores thirteen of them, with the header arriving as the included error
 * layout's own binding. The flag getters return the stored fields as they stand. Both inflate
 * overloads lead to ViewDataBinding.inflateInternal with fragment_login_with_email.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.component.login.listener.LoginPresenter;

/**
 * Login-by-email holder. contentContainer and loginButtonCard are accepted but not kept.
 */
public abstract class FragmentLoginWithEmailBinding extends ViewDataBinding {
    /**
     * The included error layout's binding; its views are reached through this object rather than
     * held here directly.
     */
    public final LayoutErrorBinding header;
    /**
     * emailLayout and passwordLayout group the first two inputs, while phoneInput has no matching
     * layout field.
     */
    public final AppCompatEditText emailInput;
    public final AppCompatEditText passwordInput;
    public final AppCompatEditText phoneInput;
    public final LinearLayoutCompat emailLayout;
    public final FrameLayout progressContainer;
    public final LinearLayoutCompat passwordLayout;
    public final AppCompatTextView forgotPassword;
    public final AppCompatButton loginButton;
    public final AppCompatCheckBox rememberMeCheckBox;
    public final AppCompatTextView termsText;
    public final AppCompatTextView privacyText;
    public final LinearLayoutCompat footer;
    /**
     * Set through setPresenter and read only by the concrete binding, since no getter exists.
     */
    protected LoginPresenter presenter;
    /**
     * The visibility flags are boxed Booleans, so their getters can return null before the
     * matching setter runs.
     */
    protected Boolean rememberMe;
    /**
     * Unboxing any of these flags while it is null throws, so callers that compare them must allow
     * for null.
     */
    protected Boolean emailVisible;
    protected Boolean passwordVisible;
    protected Boolean phoneVisible;
    protected Boolean showTerms;

    protected FragmentLoginWithEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LayoutErrorBinding header, AppCompatEditText emailInput, AppCompatEditText passwordInput,
                                    AppCompatEditText phoneInput, LinearLayoutCompat emailLayout,
                                    ConstraintLayout contentContainer, FrameLayout progressContainer,
                                    LinearLayoutCompat passwordLayout, AppCompatTextView forgotPassword,
                                    AppCompatButton loginButton, CardView loginButtonCard,
                                    AppCompatCheckBox rememberMeCheckBox, AppCompatTextView termsText,
                                    AppCompatTextView privacyText, LinearLayoutCompat footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.emailLayout = emailLayout;
        this.progressContainer = progressContainer;
        this.passwordLayout = passwordLayout;
        this.forgotPassword = forgotPassword;
        this.loginButton = loginButton;
        this.rememberMeCheckBox = rememberMeCheckBox;
        this.termsText = termsText;
        this.privacyText = privacyText;
        this.footer = footer;
    }

    /**
     * The presenter has no getter, so code that needs it later must keep its own reference.
     */
    public abstract void setPresenter(LoginPresenter presenter);

    /**
     * Returns the last value stored by setRememberMe, not the current state of rememberMeCheckBox.
     */
    public Boolean getRememberMe() {
        return rememberMe;
    }

    public abstract void setRememberMe(Boolean rememberMe);

    /**
     * The getters supply no default, so a caller expecting a plain boolean must check for null
     * first.
     */
    public Boolean getEmailVisible() {
        return emailVisible;
    }

    public abstract void setEmailVisible(Boolean emailVisible);

    public Boolean getPasswordVisible() {
        return passwordVisible;
    }

    public abstract void setPasswordVisible(Boolean passwordVisible);

    public Boolean getPhoneVisible() {
        return phoneVisible;
    }

    public abstract void setPhoneVisible(Boolean phoneVisible);

    /**
     * showTerms has no getter, unlike the other flags.
     */
    public abstract void setShowTerms(Boolean showTerms);

    public static FragmentLoginWithEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // This short overload always uses the default component, so a component installed as the
        // default with DataBindingUtil applies here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated; the three-argument form reaches the same call with the default component.
     */
    @Deprecated
    public static FragmentLoginWithEmailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_login_with_email through the default or given component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_with_email, root, attachToRoot, component);
    }

}
