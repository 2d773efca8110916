/*
 * Keeps the login screen's views in step with five Boolean variables and a LoginPresenter. Each
 * setter stores its value, sets one bit in mDirtyFlags under the lock and requests a rebind.
 * executeBindings later takes and clears those bits, computes a visibility, caption or drawable
 * for each group whose mask matched, and then writes only those views. Clicks travel the other
 * way: seven ClickListener objects pass a fixed id back to onItemClick, which calls the matching
 * presenter method when a presenter is set. The included layout_error binding held in header is
 * invalidated, checked for pending work and executed together with this binding.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.component.login.listener.LoginPresenter;

/**
 * Binds the login/sign-up screen. Dirty bits: 0x2 showTerms, 0x4 passwordVisible, 0x8 presenter,
 * 0x10 emailVisible, 0x20 rememberMe, 0x40 phoneVisible, 0x80 full rebind.
 */
public class FragmentLoginWithEmailBindingImpl extends FragmentLoginWithEmailBinding implements com.privalio.listener.ClickListener.ClickCallback {

    /**
     * Tells mapBindings which included layouts exist and which binding slot each one fills. The
     * static block fills it once and every instance shares it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps plain view ids to slots 15 to 19, so mapBindings hands those views to the constructor
     * even though no expression binds them.
     */
    private static final SparseIntArray sViewsWithIds;


    /**
     * Root view of the inflated layout. Only its tag is cleared; no binding expression writes to
     * it.
     */
    private final ConstraintLayout mRootView;


    /**
     * Slot 10. Its click listener is attached in executeBindings, and only on a full rebind.
     */
    private final AppCompatImageButton mBackButton;


    /**
     * Slot 11. Like mBackButton, it gets its listener only when bit 0x80 is set.
     */
    private final AppCompatImageButton mCloseButton;


    /**
     * Slot 12. It is VISIBLE when rememberMe is false or null, and GONE when rememberMe is true.
     */
    private final AppCompatTextView mEmailTextView;


    /**
     * Slot 13. It is VISIBLE only when rememberMe is true, so it never shows at the same time as
     * mEmailTextView.
     */
    private final AppCompatTextView mSignUpTextView;

    /**
     * Starts with every bit set. The constructor's call to invalidateAll() then replaces this with 0x80.
     */
    private long mDirtyFlags = -1L;


    /**
     * Id 6. It is attached to mEmailTextView, so a click reaches popToEmailLogin.
     */
    private final View.OnClickListener mEmailClickListener;


    /**
     * Id 2. It is attached to forgotPassword and reaches openForgotPassword.
     */
    private final View.OnClickListener mPasswordClickListener;


    /**
     * Id 7. It is attached to mSignUpTextView and reaches returnToPreviousScreen.
     */
    private final View.OnClickListener mSignUpClickListener;


    /**
     * Id 3. It is attached to termsText and reaches toggleTermsCheckbox.
     */
    private final View.OnClickListener mTermsClickListener;


    /**
     * Id 4. It reaches loginWithGoogle.
     */
    private final View.OnClickListener mCloseClickListener;


    /**
     * Id 5. It reaches loginWithFacebook.
     */
    private final View.OnClickListener mBackClickListener;


    /**
     * Id 1. It is attached to loginButton and reaches submitForm.
     */
    private final View.OnClickListener mLoginClickListener;

    static {
        // The size 20 covers binding slots 0 to 19. The include at slot 14 and the id slots 15 to
        // 19 must stay within it.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The layout_error include sits under the view at slot 1 and lands in slot 14. The
        // constructor casts that slot to LayoutErrorBinding.
        sIncludes.setIncludes(1, new String[]{"layout_error"}, new int[]{14}, new int[]{
            R.layout.layout_error});
        // These slots follow the include at 14. For example, slot 19 holds the dismissButtons
        // view, which the constructor casts to ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginCard, 15);
        sViewsWithIds.put(R.id.cntLoginEmail, 16);
        sViewsWithIds.put(R.id.termsConditionCheckBox, 17);
        sViewsWithIds.put(R.id.termsConditionText, 18);
        sViewsWithIds.put(R.id.dismissButtons, 19);
    }

    /**
     * The binding count 20 passed here must match the sIncludes size and the highest slot index
     * plus one.
     */
    public FragmentLoginWithEmailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view tree once and returns 20 entries, one per slot. The
        // private constructor then casts each entry to its view or binding type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes,
                sViewsWithIds));
    }

    /**
     * Only the public constructor calls this, so bindings always comes from mapBindings with this
     * class's own tables.
     */
    private FragmentLoginWithEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must match the tables in the static block. For example, slot 16 is the
        // cntLoginEmail id and slot 14 is the include. A changed layout needs these indices
        // updated together.
        super(bindingComponent, root, 1
                , (LayoutErrorBinding) bindings[14]
                , (AppCompatEditText) bindings[16]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[4]
                , (LinearLayoutCompat) bindings[8]
                , (ConstraintLayout) bindings[19]
                , (FrameLayout) bindings[1]
                , (LinearLayoutCompat) bindings[9]
                , (AppCompatTextView) bindings[5]
                , (AppCompatButton) bindings[2]
                , (CardView) bindings[15]
                , (AppCompatCheckBox) bindings[17]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[18]
                , (LinearLayoutCompat) bindings[6]
        );
        // Makes this binding the container of header. The included binding's work is then carried
        // out by this binding's executeBindings, which ends with executeBindingsOn(header).
        this.setContainedBinding(header);
        // These setTag(null) calls clear the tags that mapBindings used to find each view's slot,
        // so those tags do not stay on the views.
        this.phoneInput.setTag(null);

        this.passwordInput.setTag(null);

        this.emailLayout.setTag(null);

        this.progressContainer.setTag(null);

        this.passwordLayout.setTag(null);

        this.forgotPassword.setTag(null);

        this.loginButton.setTag(null);

        // Slot 0 is always the root view of the inflated layout.
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);

        this.mBackButton = (AppCompatImageButton) bindings[10];
        this.mBackButton.setTag(null);

        this.mCloseButton = (AppCompatImageButton) bindings[11];
        this.mCloseButton.setTag(null);

        this.mEmailTextView = (AppCompatTextView) bindings[12];
        this.mEmailTextView.setTag(null);

        this.mSignUpTextView = (AppCompatTextView) bindings[13];
        this.mSignUpTextView.setTag(null);


        this.termsText.setTag(null);

        this.footer.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);

        // Each number is passed back to onItemClick as sourceId, so it must match the case that
        // calls the intended presenter method. For example, 6 leads to popToEmailLogin.
        this.mEmailClickListener = new com.privalio.listener.ClickListener(this, 6);
        // Each listener keeps a reference to this binding, and clicks always come back through
        // onItemClick.
        this.mPasswordClickListener = new com.privalio.listener.ClickListener(this, 2);
        this.mSignUpClickListener = new com.privalio.listener.ClickListener(this, 7);
        this.mTermsClickListener = new com.privalio.listener.ClickListener(this, 3);
        this.mCloseClickListener = new com.privalio.listener.ClickListener(this, 4);
        this.mBackClickListener = new com.privalio.listener.ClickListener(this, 5);
        this.mLoginClickListener = new com.privalio.listener.ClickListener(this, 1);
        // Runs last so that every view and listener field is assigned before the first bind pass
        // reads them.
        this.invalidateAll();
    }


    /**
     * The field is written before the dirty bit is set, so a bind pass that sees bit 0x40 also
     * sees the new value.
     */
    @Override
    public void setPhoneVisible(Boolean Loading) {
        this.phoneVisible = Loading;
        synchronized (this) {
            // Bit 0x40 selects the block that sets the visibility of header's root and
            // progressContainer.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding with the variable's id before the rebind request is
        // made.
        this.notifyPropertyChanged(83);
        // requestRebind schedules executeBindings instead of running it now, so several setters
        // called in a row share one pass.
        super.requestRebind();
    }


    @Override
    public void setRememberMe(Boolean SignUpVisible) {
        this.rememberMe = SignUpVisible;
        synchronized (this) {
            // Bit 0x20 makes the next pass recompute the visibilities of mEmailTextView and
            // mSignUpTextView.
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(130);
        super.requestRebind();
    }


    @Override
    public void setEmailVisible(Boolean SignUpMode) {
        this.emailVisible = SignUpMode;
        synchronized (this) {
            // Bit 0x10 selects the block for phoneInput, forgotPassword, footer and the caption on
            // loginButton.
            mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(143);
        super.requestRebind();
    }


    @Override
    public void setShowTerms(Boolean ShowError) {
        this.showTerms = ShowError;
        synchronized (this) {
            // Bit 0x2 selects the block that sets the visibility of emailLayout and
            // passwordLayout.
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(149);
        super.requestRebind();
    }


    @Override
    public void setPasswordVisible(Boolean PasswordVisible) {
        this.passwordVisible = PasswordVisible;
        synchronized (this) {
            // Bit 0x4 selects the block that swaps the end drawable of passwordInput.
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(171);
        super.requestRebind();
    }


    /**
     * Bit 0x8 is not tested by any mask in executeBindings(). Clicks read this.presenter at click time, so a new
     * presenter takes effect without a rebind.
     */
    @Override
    public void setPresenter(LoginPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // The bit still keeps hasPendingBindings true until the next pass clears it, even
            // though no view depends on it.
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // sourceId is the number given to that ClickListener. Any id outside 1 to 7 matches no
        // case, so nothing happens.
        switch (sourceId) {
            // loginButton. Without a presenter the click is dropped, not queued.
            case 1: {
                // presenter
                com.privalio.component.login.listener.LoginPresenter LoginPresenter = this.presenter;
                // presenter != null
                boolean PresenterJavaLangObjectNull;


                // The field is read once into a local, so the null check and the call use the same
                // presenter even if setPresenter runs in between.
                PresenterJavaLangObjectNull = (LoginPresenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    LoginPresenter.submitForm();
                }
                break;
            }
            // forgotPassword.
            case 2: {
                // presenter
                com.privalio.component.login.listener.LoginPresenter LoginPresenter = this.presenter;
                // presenter != null
                boolean PresenterJavaLangObjectNull;


                PresenterJavaLangObjectNull = (LoginPresenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    LoginPresenter.openForgotPassword();
                }
                break;
            }
            // termsText.
            case 3: {
                // presenter
                com.privalio.component.login.listener.LoginPresenter LoginPresenter = this.presenter;
                // presenter != null
                boolean PresenterJavaLangObjectNull;


                PresenterJavaLangObjectNull = (LoginPresenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    LoginPresenter.toggleTermsCheckbox();
                }
                break;
            }
            // mBackButton, through listener id 4.
            case 4: {
                // presenter
                com.privalio.component.login.listener.LoginPresenter LoginPresenter = this.presenter;
                // presenter != null
                boolean PresenterJavaLangObjectNull;


                PresenterJavaLangObjectNull = (LoginPresenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    LoginPresenter.loginWithGoogle();
                }
                break;
            }
            // mCloseButton, through listener id 5.
            case 5: {
                // presenter
                com.privalio.component.login.listener.LoginPresenter LoginPresenter = this.presenter;
                // presenter != null
                boolean PresenterJavaLangObjectNull;


                PresenterJavaLangObjectNull = (LoginPresenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    LoginPresenter.loginWithFacebook();
                }
                break;
            }
            // mEmailTextView.
            case 6: {
                // presenter
                com.privalio.component.login.listener.LoginPresenter LoginPresenter = this.presenter;
                // presenter != null
                boolean PresenterJavaLangObjectNull;


                PresenterJavaLangObjectNull = (LoginPresenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    LoginPresenter.popToEmailLogin();
                }
                break;
            }
            // mSignUpTextView.
            case 7: {
                // presenter
                com.privalio.component.login.listener.LoginPresenter LoginPresenter = this.presenter;
                // presenter != null
                boolean PresenterJavaLangObjectNull;


                PresenterJavaLangObjectNull = (LoginPresenter) != (null);
                if (PresenterJavaLangObjectNull) {

                    LoginPresenter.returnToPreviousScreen();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock. A setter that runs during the pass
        // therefore marks its bit for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied once into a local, so every view written in this pass sees the
        // same value even if a setter runs meanwhile.
        java.lang.Boolean ShowError = this.showTerms;
        java.lang.Boolean PasswordVisible = this.passwordVisible;
        java.lang.Boolean SignUpMode = this.emailVisible;
        java.lang.Boolean SignUpVisible = this.rememberMe;
        java.lang.Boolean Loading = this.phoneVisible;

        boolean androidxDatabindingViewDataBindingSafeUnboxShowError;
        boolean androidxDatabindingViewDataBindingSafeUnboxPasswordVisible;
        android.graphics.drawable.Drawable passwordEditTextAndroidDrawableEndPasswordVisibleAndroidDrawableEndAdicDrawableIcPasswordVisibleToggleAndroidDrawableEndAdicDrawableIcPasswordToggle = null;
        java.lang.String loginButtonAndroidStringLoginOverviewBtnSignupLoginButtonAndroidStringLoginOverviewBtnEmail = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSignUpMode;
        int androidxDatabindingViewDataBindingSafeUnboxSignUpModeViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSignUpModeForgotPasswordLayoutViewGONEForgotPasswordLayoutViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxSignUpVisible;
        int mEmailTextViewVISIBLEViewGONESignUpVisibleViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading;
        int androidxDatabindingViewDataBindingSafeUnboxLoadingViewINVISIBLEViewGONE = 0;
        int AndroidxDatabindingViewDataBindingSafeUnboxShowErrorViewGONEViewVISIBLE = 0;
        int mEmailTextViewVISIBLEViewGONESignUpVisibleViewGONEViewVISIBLE_1 = 0;

        // 0x2 to 0x40 mark a single changed variable, 0x80 a full rebind
        if ((dirtyFlags & 0x82L) != 0) {

            // safeUnbox turns a null Boolean into false. An unset showTerms therefore leaves
            // emailLayout and passwordLayout VISIBLE.
            androidxDatabindingViewDataBindingSafeUnboxShowError = ViewDataBinding.safeUnbox(ShowError);
            if ((dirtyFlags & 0x82L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxShowError) {
                    // Bits from 0x100 upward are set only on this local copy. They are never
                    // tested later in the pass and never written back to mDirtyFlags.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // When showError is true the error layouts are hidden, and when it is false they are
            // shown.
            AndroidxDatabindingViewDataBindingSafeUnboxShowErrorViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowError) ? (View.GONE) : (View.VISIBLE));
        }

        // Runs on bit 0x4 or a full rebind. For example, dirtyFlags 0x4 gives 0x4 & 0x84 = 0x4,
        // which is non-zero.
        if ((dirtyFlags & 0x84L) != 0) {

            // A null passwordVisible counts as false and picks ic_password_toggle.
            androidxDatabindingViewDataBindingSafeUnboxPasswordVisible = ViewDataBinding.safeUnbox(PasswordVisible);
            if ((dirtyFlags & 0x84L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxPasswordVisible) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }


            // Picks the end drawable from the password field's own context. Both cases go through
            // the same lookup with a different drawable id.
            passwordEditTextAndroidDrawableEndPasswordVisibleAndroidDrawableEndAdicDrawableIcPasswordVisibleToggleAndroidDrawableEndAdicDrawableIcPasswordToggle = (androidxDatabindingViewDataBindingSafeUnboxPasswordVisible) ? (AppCompatResources.getDrawable(passwordInput.getContext(), R.drawable.ic_password_visible_toggle)) : (AppCompatResources.getDrawable(passwordInput.getContext(), R.drawable.ic_password_toggle));
        }

        // 0x90 is emailVisible (0x10) or a full rebind (0x80).
        if ((dirtyFlags & 0x90L) != 0) {

            // A null emailVisible counts as false. The result is phoneInput and footer GONE,
            // forgotPassword VISIBLE and the login_overview_btn_email caption on loginButton.
            androidxDatabindingViewDataBindingSafeUnboxSignUpMode = ViewDataBinding.safeUnbox(SignUpMode);
            if ((dirtyFlags & 0x90L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxSignUpMode) {
                    dirtyFlags |= 0x800L | 0x20000L;
                } else {
                    dirtyFlags |= 0x400L | 0x10000L;
                }

                if (androidxDatabindingViewDataBindingSafeUnboxSignUpMode) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }


            // One value drives both the email field and the terms checkbox, so they always share
            // visibility.
            androidxDatabindingViewDataBindingSafeUnboxSignUpModeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxSignUpMode) ? (View.VISIBLE) : (View.GONE));

            // This is the inverse of the value above: the forgot-password row hides exactly when
            // sign-up mode shows the email field.
            androidxDatabindingViewDataBindingSafeUnboxSignUpModeForgotPasswordLayoutViewGONEForgotPasswordLayoutViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSignUpMode) ? (View.GONE) : (View.VISIBLE));


            // sign-up mode shows the sign-up caption on the login button
            loginButtonAndroidStringLoginOverviewBtnSignupLoginButtonAndroidStringLoginOverviewBtnEmail = ((androidxDatabindingViewDataBindingSafeUnboxSignUpMode) ? (loginButton.getResources().getString(R.string.login_overview_btn_signup)) : (loginButton.getResources()
                    .getString(R.string.login_overview_btn_email)));
        }

        // 0xa0 is rememberMe (0x20) or a full rebind (0x80).
        if ((dirtyFlags & 0xa0L) != 0) {

            // A null rememberMe counts as false, which gives mEmailTextView VISIBLE and
            // mSignUpTextView GONE.
            androidxDatabindingViewDataBindingSafeUnboxSignUpVisible = ViewDataBinding.safeUnbox(SignUpVisible);
            if ((dirtyFlags & 0xa0L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxSignUpVisible) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }

                if (androidxDatabindingViewDataBindingSafeUnboxSignUpVisible) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }


            // This value is for the sign-up text. The _1 value below, its inverse, goes to the
            // email text, so exactly one of the two is visible.
            mEmailTextViewVISIBLEViewGONESignUpVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxSignUpVisible) ? (View.VISIBLE) : (View.GONE));

            mEmailTextViewVISIBLEViewGONESignUpVisibleViewGONEViewVISIBLE_1 = ((androidxDatabindingViewDataBindingSafeUnboxSignUpVisible) ? (View.GONE) : (View.VISIBLE));
        }

        // 0xc0 is phoneVisible (0x40) or a full rebind (0x80).
        if ((dirtyFlags & 0xc0L) != 0) {

            // A null phoneVisible counts as false, so both targeted views end up GONE.
            androidxDatabindingViewDataBindingSafeUnboxLoading = ViewDataBinding.safeUnbox(Loading);
            if ((dirtyFlags & 0xc0L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxLoading) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }


            // Loading never yields VISIBLE. True gives INVISIBLE and false gives GONE, for both
            // the error include's root and progressContainer.
            androidxDatabindingViewDataBindingSafeUnboxLoadingViewINVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxLoading) ? (View.INVISIBLE) : (View.GONE));
        }

        // Views are written only after all values are computed. A block runs only if its mask
        // matched above, so no default 0 value is ever applied.
        if ((dirtyFlags & 0x90L) != 0) {


            // phoneInput and footer take the same value, and forgotPassword takes the opposite
            // one.
            this.phoneInput.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSignUpModeViewVISIBLEViewGONE);

            this.forgotPassword.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSignUpModeForgotPasswordLayoutViewGONEForgotPasswordLayoutViewVISIBLE);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current text.
            TextViewBindingAdapter.setText(this.loginButton, loginButtonAndroidStringLoginOverviewBtnSignupLoginButtonAndroidStringLoginOverviewBtnEmail);


            this.footer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSignUpModeViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 0x84L) != 0) {


            // Only the end drawable of passwordInput is replaced.
            TextViewBindingAdapter.setDrawableEnd(this.passwordInput, passwordEditTextAndroidDrawableEndPasswordVisibleAndroidDrawableEndAdicDrawableIcPasswordVisibleToggleAndroidDrawableEndAdicDrawableIcPasswordToggle);
        }

        if ((dirtyFlags & 0x82L) != 0) {


            // Both layouts share one value, so they are always shown or hidden together.
            this.emailLayout.setVisibility(AndroidxDatabindingViewDataBindingSafeUnboxShowErrorViewGONEViewVISIBLE);
            this.passwordLayout.setVisibility(AndroidxDatabindingViewDataBindingSafeUnboxShowErrorViewGONEViewVISIBLE);
        }

        // The listener objects are final and never change, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            // A partial rebind never touches the listeners, so they stay attached from the first
            // full pass onward.
            this.forgotPassword.setOnClickListener(mPasswordClickListener);

            this.loginButton.setOnClickListener(mLoginClickListener);

            // mBackButton gets the id 4 listener, so a click on it calls loginWithGoogle.
            this.mBackButton.setOnClickListener(mCloseClickListener);

            // mCloseButton gets the id 5 listener, so a click on it calls loginWithFacebook.
            this.mCloseButton.setOnClickListener(mBackClickListener);

            this.mEmailTextView.setOnClickListener(mEmailClickListener);

            this.mSignUpTextView.setOnClickListener(mSignUpClickListener);

            this.termsText.setOnClickListener(mTermsClickListener);
        }

        if ((dirtyFlags & 0xa0L) != 0) {

            // mEmailTextView takes the _1 value and mSignUpTextView the other, so exactly one of
            // them is visible.
            this.mEmailTextView.setVisibility(mEmailTextViewVISIBLEViewGONESignUpVisibleViewGONEViewVISIBLE_1);
            this.mSignUpTextView.setVisibility(mEmailTextViewVISIBLEViewGONESignUpVisibleViewGONEViewVISIBLE);
        }

        if ((dirtyFlags & 0xc0L) != 0) {

            // header's root and progressContainer take the same value from phoneVisible.
            this.header.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingViewINVISIBLEViewGONE);

            this.progressContainer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLoadingViewINVISIBLEViewGONE);
        }

        // Runs header's pending work inside this pass. It runs on every pass, even when no bit of
        // this binding matched.
        ViewDataBinding.executeBindingsOn(this.header);
    }


    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has unbound changes or the included layout reports true.
        synchronized (this) {
            // The lock covers only the read of mDirtyFlags; header is asked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include alone is enough to report true.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed. Any pending single-variable bits are covered by
            // the full-rebind bit, 0x80.
            mDirtyFlags = 0x80L;
        }
        // The include is invalidated as well, so a full rebind of this screen also rebinds header.
        this.header.invalidateAll();
        // Schedules the pass that will see bit 0x80.
        requestRebind();
    }
}
