/*
 * Drives the email login and sign-up screen. It inflates the layout binding, reads the mode and
 * flags from its arguments, wires listeners on the email and password fields, and attaches
 * headless Facebook and Google login fragments. Form submissions pass through a shared throttle
 * and a server reachability check. Login mode then validates and calls the view model's signUp,
 * and any other mode builds a User and calls registerUser. The view model's LiveData reports back:
 * error types become messages in the animated error header, and a true sign-up result restarts the
 * activity. Validators read the binding, so onCreateView must run before onViewCreated;
 * loadingDialog is shared by the submit paths and every dismissal.
 */
package com.privalio.component.login.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import com.privalio.axa.R;
import com.privalio.base.BackPressHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.LayoutErrorBinding;
import com.privalio.binding.FragmentLoginWithEmailBinding;
import com.privalio.component.login.facebook.FacebookLoginFragment;
import com.privalio.component.login.facebook.GoogleLoginFragment;
import com.privalio.component.login.listener.FacebookLoginListener;
import com.privalio.component.login.listener.LoginNavigationListener;
import com.privalio.component.login.listener.LoginPresenter;
import com.privalio.component.login.model.LoginErrorType;
import com.privalio.component.login.model.LoginMode;
import com.privalio.component.login.viewmodel.LoginViewModel;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.disclaimer.view.DisclaimerFragment;
import com.privalio.level.LevelUtil;
import com.privalio.store.AppStore;
import com.privalio.actions.DisconnectEvent;
import com.privalio.util.AppUtils;
import com.privalio.util.Throttler;
import com.privalio.util.permission.ServerReachabilityTask;
import com.privalio.util.validation.TextFieldValidator;
import com.privalio.util.validation.ValidatorBuilder;
import com.privalio.util.views.FragmentNavigator;
import com.privalio.util.views.LoaderDialog;
import com.privalio.util.views.RoundedOutlineProvider;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Acts as the editor-action, focus, touch and back-press listener for its own fields. BaseFragment
 * supplies the listener that is handed to the social login fragments.
 */
public final class LoginFragment extends BaseFragment<FacebookLoginListener>
        implements TextView.OnEditorActionListener, LoginPresenter, View.OnFocusChangeListener, View.OnTouchListener, BackPressHandler {
    /**
     * Factory used to create configured instances; newInstance sets the argument keys read in
     * onViewCreated.
     */
    public static final LoginFactory Companion = new LoginFactory(null);
    /**
     * Lazy LoginViewModel scoped to this fragment's view model store. The model is created on the
     * first getViewModel call, and all observers share that one instance.
     */
    private final Lazy viewModelDelegate;
    private FragmentLoginWithEmailBinding binding;
    private FacebookLoginFragment facebookFragment;
    private GoogleLoginFragment googleFragment;
    private TextFieldValidator emailValidator;
    private TextFieldValidator passwordValidator;
    private LoginMode loginType;
    /**
     * Loader shown by the last submit. Error handlers and restartActivity dismiss it, and a new
     * loader replaces the stored reference.
     */
    private LoaderDialog loadingDialog;
    /**
     * Must be set before setupEmailField runs, which throws while it is still null.
     */
    private RoundedOutlineProvider outlineProvider;

    public LoginFragment() {
        final com.privalio.component.login.fragment.FragmentProvider fragmentProvider = new com.privalio.component.login.fragment.FragmentProvider(this);
        // The null factory argument leaves the default view model factory in use.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class),
                new com.privalio.component.login.fragment.ViewModelStoreProvider(fragmentProvider), null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Created first because setupEmailField, called later in this method, needs it.
        this.outlineProvider = new RoundedOutlineProvider(requireContext());

        Bundle argCopy = this.getArguments();
        String loginTypeName = argCopy == null ? null : argCopy.getString("LoginType");
        // valueOf throws when the stored name is not a LoginMode constant. A missing argument
        // leaves loginType null, which submitForm sends down the non-Login path.
        this.loginType = loginTypeName == null ? null : LoginMode.valueOf(loginTypeName);
        Bundle args = this.getArguments();
        // Missing arguments default to false; the value becomes the initial rememberMe state
        // below.
        boolean firstScreen = args != null && args.getBoolean("firstScreen");
        // Validators bind to the fields of the binding created in onCreateView, so that method
        // must already have run.
        setupValidators();

        focusEmailIfRequested();

        observeKeyboardVisibility();
        addSocialFragments();

        FragmentLoginWithEmailBinding binding = this.binding;
        // Everything in this block needs the binding; without one, only the two observers below
        // are registered.
        if (binding != null) {
            binding.setPresenter(this);
            binding.setRememberMe(firstScreen);
            // The email-visible flag is true only in SignUp mode, and it decides whether the terms
            // text below is set up.
            binding.setEmailVisible(loginType == LoginMode.SignUp);

            AppCompatEditText emailField = binding.emailInput;
            AppCompatEditText passwordField = binding.passwordInput;
            Intrinsics.checkNotNullExpressionValue(passwordField, "cntLoginPassword");
            setupPasswordField(passwordField);
            AppCompatEditText emailEditText = binding.emailInput;
            Intrinsics.checkNotNullExpressionValue(emailEditText, "cntLoginEmail");
            setupEmailField(emailEditText);
            // areEqual with true treats an unset flag the same as false.
            if (Intrinsics.areEqual(binding.getEmailVisible(), true)) {
                SpannableString spannableString = new SpannableString(getString(R.string.terms_and_conditions));
                // The underline spans the whole string, from 0 to its length.
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                TextView textView = binding.privacyText;
                Intrinsics.checkNotNullExpressionValue(textView, "termsConditionText");
                textView.setText(spannableString);
                binding.privacyText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Tapping the terms text opens the disclaimer screen.
                        navigateToHome();
                    }
                });
            }
        }

        // Observers use the view lifecycle owner, so they stop when this view is destroyed and are
        // registered again on the next onViewCreated.
        observeLoginState();
        observeLoadingState();
    }

    private final void showNoInternetError() {
        String string = getString(R.string.no_internet_floatr_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.no_internet_floatr_title)");
        showError(string);
    }

    private final void setupEmailField(final AppCompatEditText text) {
        text.setOnFocusChangeListener(this);
        text.setOnTouchListener(this);
        RoundedOutlineProvider outlineProvider = this.outlineProvider;
        if (outlineProvider != null) {
            text.setOutlineProvider(outlineProvider);
            text.setClipToOutline(true);
            // Prefills the email with the username stored by submitLogin, so the instance created
            // after the success restart shows what was just registered.
            String title = com.privalio.component.login.LoginFragment.Companion.getPendingCaller();
            if (title != null) {
                text.setText(title);
            }
        } else {
            // Reached only when outlineProvider is null, meaning onViewCreated has not yet created
            // it.
            Intrinsics.throwUninitializedPropertyAccessException("mOutlineProvider");
            throw null;
        }
    }

    private final void focusEmailIfRequested() {
        FragmentLoginWithEmailBinding binding = this.binding;
        if (binding != null) {
            Bundle args = this.getArguments();
            // An absent bundle gives null and an absent key gives false; neither equals true, so
            // the keyboard opens only for an explicit true.
            if (Intrinsics.areEqual(args != null ? Boolean.valueOf(args.getBoolean("open_keyboard", false)) : null,
                    true)) {
                binding.emailInput.requestFocus();
                // Focus is requested first so the keyboard opens on the email field.
                showKeyboard(binding.emailInput);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private final void setupPasswordField(AppCompatEditText text) {
        text.setOnFocusChangeListener(this);
        text.setOnEditorActionListener(this);
        // Prefills with the password stored by submitLogin, paired with the email prefill in
        // setupEmailField.
        String title = com.privalio.component.login.LoginFragment.Companion.getPendingTitle();
        if (title != null) {
            text.setText(title);
        }
        // Password touches go to EditTextTouchListener, which calls togglePasswordVisibility when
        // the right drawable is tapped; the email field uses this fragment's onTouch instead.
        text.setOnTouchListener(new EditTextTouchListener(text, this));
    }

    final void togglePasswordVisibility() {
        FragmentLoginWithEmailBinding binding = this.binding;
        if (binding != null) {
            // The new value is true only when the old one is exactly FALSE. So false becomes true,
            // true becomes false, and an unset null becomes false, which means the first tap on a
            // never-set flag leaves the password hidden.
            binding.setPasswordVisible(Intrinsics.areEqual(binding.getPasswordVisible(), Boolean.FALSE));
            EditText passwordField;
            int inputType;
            if (Intrinsics.areEqual(binding.getPasswordVisible(), Boolean.TRUE)) {
                passwordField = binding.passwordInput;
                Intrinsics.checkNotNullExpressionValue(passwordField, "cntLoginPassword");
                // visible password variation
                inputType = 144;
            } else {
                passwordField = binding.passwordInput;
                Intrinsics.checkNotNullExpressionValue(passwordField, "cntLoginPassword");
                // text class with hidden password variation
                inputType = 129;
            }
            passwordField.setInputType(inputType);
            EditText cursorField = binding.passwordInput;
            // Moves the cursor after the last character so typing continues at the end once the
            // input type has changed.
            cursorField.setSelection(cursorField.length());
            EditText fontField = binding.passwordInput;
            Intrinsics.checkNotNullExpressionValue(fontField, "cntLoginPassword");
            // changing the input type resets the typeface, so it is set again
            fontField.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.light));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v != null) {
            // performClick keeps click handling and accessibility in step with the custom touch
            // listener.
            v.performClick();
        }
        FragmentLoginWithEmailBinding binding = this.binding;
        if (binding != null) {
            // Any touch on the email field hides the error header, the same as a focus change.
            binding.setPhoneVisible(false);
        }
        // Returning false lets the field handle the touch as usual, placing the cursor and taking
        // focus.
        return false;
    }

    /**
     * Each social fragment is created, given the listener, then added with a tag but no container,
     * so it lives in the activity's fragment manager without a view.
     */
    private final void addSocialFragments() {
        this.facebookFragment = FacebookLoginFragment.Companion.newInstance();
        FacebookLoginFragment facebookFragment = this.facebookFragment;
        if (facebookFragment != null) {
            facebookFragment.setListener(this.getListener());
        }

        FacebookLoginFragment facebookFragment2 = this.facebookFragment;
        if (facebookFragment2 != null) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            FragmentTransaction transaction = activity.getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(facebookFragment2, "facebook");
            // commitAllowingStateLoss does not throw if the activity has already saved its state.
            transaction.commitAllowingStateLoss();
        }

        this.googleFragment = GoogleLoginFragment.Companion.newInstance();

        GoogleLoginFragment googleFragment = this.googleFragment;
        if (googleFragment != null) {
            googleFragment.setListener(getListener());
        }
        GoogleLoginFragment googleFragment1 = this.googleFragment;
        if (googleFragment1 != null) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            FragmentTransaction transaction = activity.getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(googleFragment1, "google");
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on the password keyboard runs attemptLogin directly, without the throttle or
        // reachability check that submitForm applies.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.attemptLogin();
            return true;
        } else
            return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        FragmentLoginWithEmailBinding binding = this.binding;
        if (binding != null) {
            // Moving focus to or from either field clears the error header.
            binding.setPhoneVisible(false);
        }
    }

    private final void navigateToHome() {
        this.hideKeyboard();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Skipped when the fragment is detached and has no activity.
            LevelUtil.Companion.navigateToLevel(activity, DisclaimerFragment.Companion.newInstance(),
                    DisclaimerFragment.Companion.getTag(), null, R.id.cnt_login_container);
        }
    }

    @Override
    public void toggleTermsCheckbox() {
        FragmentLoginWithEmailBinding binding = this.binding;
        if (binding != null) {
            CheckBox checkbox = binding.rememberMeCheckBox;
            if (checkbox != null) {
                // Flips rememberMeCheckBox, the same box that validateTermsChecked reads.
                checkbox.setChecked(binding != null && checkbox != null && !checkbox.isChecked());
            }
        }
    }

    @Override
    public void loginWithGoogle() {
        final class LoginWithGoogleAction extends Lambda implements Function0 {
            LoginWithGoogleAction() {
                super(0);
            }

            public final void a() {
                // The disconnect event is dispatched before Google sign-in starts.
                AppStore.getAppStore().dispatch(new DisconnectEvent());
                GoogleLoginFragment googleFragment = LoginFragment.this.googleFragment;
                if (googleFragment != null) {
                    googleFragment.signIn();
                }
            }

            @Override
            public Object invoke() {
                a();
                return Unit.INSTANCE;
            }
        }

        // A new Throttler is made on every call, but the last run time is static: a run through any
        // Throttler in the last 350 ms blocks this one.
        Throttler throttler = new Throttler(0, 1, null);
        throttler.runThrottled(new LoginWithGoogleAction());
    }

    /**
     * Sets the header text, raises the flag that shows the error header, then runs the error
     * holder animation; without a binding nothing happens.
     */
    public final void showError(String errorMsg) {
        Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
        FragmentLoginWithEmailBinding binding = this.binding;
        if (binding != null) {
            LayoutErrorBinding cntErrorView = binding.header;
            cntErrorView.setText(errorMsg);
            binding.setPhoneVisible(true);
            AppUtils appUtils = AppUtils.INSTANCE;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            LinearLayoutCompat mainErrorLinear = binding.header.container;
            Intrinsics.checkNotNullExpressionValue(mainErrorLinear, "cntErrorView.mainErrorLinear");
            FrameLayout errorHolderFrame = binding.progressContainer;
            Intrinsics.checkNotNullExpressionValue(errorHolderFrame, "errorHolderFrame");
            appUtils.animateErrorHolder(context, mainErrorLinear, errorHolderFrame);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // the binding is kept for later lookups.
        this.binding = FragmentLoginWithEmailBinding.inflate(inflater, container, false);
        FragmentLoginWithEmailBinding binding = this.binding;
        return binding != null ? binding.getRoot() : null;
    }

    private final void observeKeyboardVisibility() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // This fragment is passed as the lifecycle owner for the keyboard listener.
        KeyboardVisibilityEvent.setEventListener(activity, this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                FragmentLoginWithEmailBinding binding = LoginFragment.this.binding;
                if (binding != null) {
                    // Terms visibility follows the keyboard. A shown error header is hidden when
                    // the keyboard opens, but it is not shown again when the keyboard closes.
                    binding.setShowTerms(isVisible);
                    if (Intrinsics.areEqual(binding.getPhoneVisible(), true)) {
                        if (isVisible) {
                            binding.setPhoneVisible(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void returnToPreviousScreen() {
        final class ReturnToPreviousScreenAction extends Lambda implements Function0 {
            ReturnToPreviousScreenAction() {
                super(0);
            }

            public final void a() {
                // Pops the top entry of the parent manager, then tells the login listener, if one
                // is set, to go back.
                LoginFragment.this.getParentFragmentManager().popBackStack();
                LoginNavigationListener listener = LoginWithFragment.Companion.getLoginListener();
                if (listener != null) {
                    listener.navigateBack();
                }
            }

            @Override
            public Object invoke() {
                a();
                return Unit.INSTANCE;
            }
        }

        Throttler throttler = new Throttler(0, 1, null);
        // Runs through the shared throttle, so a repeated back action within that window is
        // dropped.
        throttler.runThrottled(new ReturnToPreviousScreenAction());
    }

    @Override
    public void popToEmailLogin() {
        final class PopToEmailLoginAction extends Lambda implements Function0 {
            PopToEmailLoginAction() {
                super(0);
            }

            public final void a() {
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the named entry is popped along with
                // everything above it.
                LoginFragment.this.getParentFragmentManager()
                        .popBackStack("com.privalio.component.login.fragment.LoginWithEmailFragment", 1);
            }

            @Override
            public Object invoke() {
                a();
                return Unit.INSTANCE;
            }
        }

        Throttler throttler = new Throttler(0, 1, null);
        throttler.runThrottled(new PopToEmailLoginAction());
    }

    @Override
    public boolean handleBackPress() {
        FragmentLoginWithEmailBinding binding = this.binding;
        // With the password shown, back returns to the previous screen; when it is hidden or
        // unset, back pops to the email login entry.
        if (Intrinsics.areEqual(binding != null ? binding.getPasswordVisible() : null, true)) {
            this.returnToPreviousScreen();
        } else {
            this.popToEmailLogin();
        }
        // Always true, so the back press is consumed here in both cases.
        return true;
    }

    private final void showLoginError() {
        // The wrong-credentials error dismisses the loader before showing its message.
        AppUtils.INSTANCE.dismissLoader(loadingDialog);
        String string = getString(R.string.login_error_message);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.login_error_message)");
        this.showError(string);
    }

    private final void showServerError() {
        String string = getString(R.string.server_error_message);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.server_error_message)");
        this.showError(string);
    }

    private final LoginViewModel getViewModel() {
        // The first call creates the view model through the lazy delegate; later calls return the
        // same instance.
        return (LoginViewModel) viewModelDelegate.getValue();
    }

    private final void observeLoginState() {
        getViewModel()
                .getLoginState().observe(this.getViewLifecycleOwner(), new Observer<LoginErrorType>() {
            @Override
            public final void onChanged(LoginErrorType errorType) {
                // A null value is ignored, as are error types not listed in the switch.
                if (errorType != null) {
                    switch (errorType) {
                        case CommunicationFail:
                            // Server and no-internet failures dismiss the loader here; the
                            // wrong-credentials and taken-username paths dismiss it in their own
                            // helpers.
                            AppUtils.INSTANCE.dismissLoader(loadingDialog);
                            LoginFragment.this.showServerError();
                            break;
                        case IncorrectUsernamePassword:
                            LoginFragment.this.showLoginError();
                            break;
                        case NoInternet:
                            AppUtils.INSTANCE.dismissLoader(loadingDialog);
                            showNoInternetError();
                            break;
                        case UsernameTaken:
                            // A taken username ends the loading and tells the user why.
                            LoginFragment.this.validateUsername();
                            break;
                        default:
                            break;
                    }
                }

            }
        });
    }

    private final void observeLoadingState() {
        getViewModel()
                .getSignUpSuccess().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {
                // Only a true value restarts; false or null leaves the screen as it is.
                if (loading != null && loading.booleanValue()) {
                    restartActivity();
                }
            }
        });
    }

    private final void attemptLogin() {
        FragmentLoginWithEmailBinding binding = this.binding;
        if (binding != null) {
            this.hideKeyboard();
            // True means the email is invalid; that method has already shown its message, and
            // nothing is sent.
            boolean isEmailErrorFound = this.validateEmailField();
            if (!isEmailErrorFound) {
                AppCompatEditText passwordEditText = binding.passwordInput;
                Intrinsics.checkNotNullExpressionValue(passwordEditText, "cntLoginPassword");
                // The text is trimmed first, so a password made only of spaces counts as blank.
                if (TextUtils.isEmpty(String.valueOf(passwordEditText.getText()).trim())) {
                    LayoutErrorBinding cntErrorView = binding.header;
                    // A blank password shows the invalid-password message.
                    cntErrorView.setText(this.getString(R.string.general_validation_invalid_password));
                    binding.setPhoneVisible(true);
                    FragmentLoginWithEmailBinding currentBinding = this.binding;
                    if (currentBinding != null && currentBinding.progressContainer != null) {
                        AppUtils appUtils = AppUtils.INSTANCE;
                        Context context = this.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        LinearLayoutCompat mainErrorLinear = binding.header.container;
                        Intrinsics.checkNotNullExpressionValue(mainErrorLinear, "cntErrorView.mainErrorLinear");
                        FrameLayout errorHolderFrame = currentBinding.progressContainer;
                        appUtils.animateErrorHolder(context, mainErrorLinear, errorHolderFrame);
                    }
                    // Returns before any loader is shown or any request is sent.
                    return;
                }
                // Clears any earlier error before the request.
                binding.setPhoneVisible(false);
                Fragment parentFragment = this.getParentFragment();
                // The loader appears only while a parent fragment exists and is not being removed;
                // otherwise loadingDialog keeps its previous value.
                if (parentFragment != null && !parentFragment.isRemoving()) {
                    AppUtils appUtils = AppUtils.INSTANCE;
                    FragmentActivity requireActivity = this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
                    String string = this.getString(R.string.loader_logging_in);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loader_logging_in)");
                    loadingDialog = appUtils.showLoader(supportFragmentManager, string);
                }

                // Email and password go to signUp untrimmed, whereas submitLogin trims its values.
                String email = String.valueOf(binding.emailInput.getText());

                String password = String.valueOf(binding.passwordInput.getText());
                getViewModel()
                        .signUp(email, password);
            }
        }
    }

    private final void restartActivity() {
        Activity it = this.getActivity();
        if (it != null) {
            // Finishing and restarting with the same intent reloads the activity; each
            // overridePendingTransition(0, 0) suppresses the closing and opening animations.
            AppUtils.INSTANCE.dismissLoader(loadingDialog);
            it.finish();
            it.overridePendingTransition(0, 0);
            it.startActivity(it.getIntent());
            it.overridePendingTransition(0, 0);
        }
    }

    private final void validateUsername() {
        AppUtils.INSTANCE.dismissLoader(loadingDialog);
        this.showError(getString(R.string.api_error_406_username_already_taken));
    }

    private final void submitLogin() {
        FragmentLoginWithEmailBinding binding = this.binding;
        // Checks run in order, and && stops at the first one that returns true, so only one
        // message shows. For example, a blank email stops at validateEmail with the invalid-name
        // message, before the format, terms and password checks run.
        if (binding != null && !this.validateEmail() && !this.validateEmailField()
                && !this.validateTermsChecked() && !this.validatePasswordField()) {
            AppUtils appUtils = AppUtils.INSTANCE;
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
            String string = this.getString(R.string.loader_loading);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loader_loading)");
            // The loader is shown before the request and is dismissed by an error handler or by
            // restartActivity on success.
            loadingDialog = appUtils.showLoader(supportFragmentManager, string);
            binding.setPhoneVisible(false);
            this.hideKeyboard();

            User userObj = new User(0, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, null, null, 4194303, null);
            AppCompatEditText nameEditText = binding.phoneInput;
            Intrinsics.checkNotNullExpressionValue(nameEditText, "cntLoginName");
            // The name comes from phoneInput and the username from emailInput, both trimmed.
            userObj.setName(String.valueOf(nameEditText.getText()).trim());
            AppCompatEditText usernameEditText = binding.emailInput;
            Intrinsics.checkNotNullExpressionValue(usernameEditText, "cntLoginEmail");

            userObj.setUsername(String.valueOf(usernameEditText.getText()).trim());
            AppCompatEditText newPasswordEditText = binding.passwordInput;
            Intrinsics.checkNotNullExpressionValue(newPasswordEditText, "cntLoginPassword");
            String password = String.valueOf(newPasswordEditText.getText()).trim();
            userObj.setPassword(password);
            // The trimmed password is passed alongside the User that already holds it.
            getViewModel()
                    .registerUser(userObj, password);
            // These stored values prefill the email and password fields of the next instance,
            // created after the success restart.
            com.privalio.component.login.LoginFragment.Companion.setPendingCaller(userObj.getUsername());
            com.privalio.component.login.LoginFragment.Companion.setPendingTitle(password);
        }
    }

    private final boolean validateEmail() {
        FragmentLoginWithEmailBinding binding = this.binding;
        boolean isFieldValid = false;
        if (binding != null) {
            AppCompatEditText usernameEditText = binding.emailInput;
            Intrinsics.checkNotNullExpressionValue(usernameEditText, "cntLoginEmail");
            // Holds true when the trimmed email text is empty, which callers treat as an error.
            isFieldValid = !this.isEmailNotBlank(usernameEditText);
            this.showFieldError(isFieldValid, R.string.general_validation_invalid_name);
        }
        return isFieldValid;
    }

    /**
     * Shows the message only when isInvalid is true, and returns isInvalid unchanged so callers
     * can use it as their result.
     */
    private final boolean showFieldError(boolean isInvalid, int message) {
        if (isInvalid) {
            this.hideKeyboard();
            FragmentLoginWithEmailBinding binding = this.binding;
            if (binding != null) {
                LayoutErrorBinding cntErrorView = binding.header;
                cntErrorView.setText(this.getString(message));
                binding.setPhoneVisible(true);
                AppUtils appUtils = AppUtils.INSTANCE;
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                LinearLayoutCompat mainErrorLinear = binding.header.container;
                Intrinsics.checkNotNullExpressionValue(mainErrorLinear, "cntErrorView.mainErrorLinear");
                FrameLayout errorHolderFrame = binding.progressContainer;
                Intrinsics.checkNotNullExpressionValue(errorHolderFrame, "errorHolderFrame");
                appUtils.animateErrorHolder(context, mainErrorLinear, errorHolderFrame);
            }
        }
        return isInvalid;
    }

    private final boolean validateEmailField() {
        TextFieldValidator emailValidator = this.emailValidator;
        // Returns false when the email is valid and true after showing the invalid-email message;
        // a null validator, meaning setupValidators has not run, throws instead.
        if (emailValidator != null) {
            if (emailValidator.isValid()) {
                return false;
            }
            FragmentLoginWithEmailBinding binding = this.binding;
            if (binding != null) {
                LayoutErrorBinding cntErrorView = binding.header;
                cntErrorView.setText(this.getString(R.string.validation_invalid_email));
                binding.setPhoneVisible(true);
                AppUtils appUtils = AppUtils.INSTANCE;
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                LinearLayoutCompat mainErrorLinear = binding.header.container;
                Intrinsics.checkNotNullExpressionValue(mainErrorLinear, "cntErrorView.mainErrorLinear");
                FrameLayout errorHolderFrame = binding.progressContainer;
                Intrinsics.checkNotNullExpressionValue(errorHolderFrame, "errorHolderFrame");
                appUtils.animateErrorHolder(context, mainErrorLinear, errorHolderFrame);
                this.hideKeyboard();
            }
            return true;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mUsernameValidator");
            throw null;
        }
    }

    private final boolean validatePasswordField() {
        TextFieldValidator passwordValidator = this.passwordValidator;
        // Same result rule as validateEmailField, except that a missing validator reports no error
        // instead of throwing.
        if (passwordValidator != null) {
            if (passwordValidator.isValid()) {
                return false;
            }
            FragmentLoginWithEmailBinding binding = this.binding;
            if (binding != null) {
                LayoutErrorBinding cntErrorView = binding.header;
                cntErrorView.setText(this.getString(R.string.general_validation_invalid_password));
                binding.setPhoneVisible(true);
                AppUtils appUtils = AppUtils.INSTANCE;
                Context context = this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                LinearLayoutCompat mainErrorLinear = binding.header.container;
                Intrinsics.checkNotNullExpressionValue(mainErrorLinear, "cntErrorView.mainErrorLinear");
                FrameLayout errorHolderFrame = binding.progressContainer;
                Intrinsics.checkNotNullExpressionValue(errorHolderFrame, "errorHolderFrame");
                appUtils.animateErrorHolder(context, mainErrorLinear, errorHolderFrame);
                this.hideKeyboard();
            }
            return true;
        }
        return false;
    }

    private final boolean validateTermsChecked() {
        FragmentLoginWithEmailBinding binding = this.binding;
        boolean isError = false;
        if (binding != null) {
            CheckBox termsConditionCheckBox = binding.rememberMeCheckBox;
            Intrinsics.checkNotNullExpressionValue(termsConditionCheckBox, "termsConditionCheckBox");
            // An unchecked rememberMeCheckBox is the error: unchecked gives true and shows the
            // please-accept message.
            isError = !termsConditionCheckBox.isChecked();
            this.showFieldError(isError, R.string.terms_and_condition_please_accept);
        }
        return isError;
    }

    private final void setupValidators() {
        // Base rules for both validators: not empty, and trimmed.
        ValidatorBuilder builder = new ValidatorBuilder();
        builder.withNotEmpty();
        builder.withTrim();
        FragmentLoginWithEmailBinding binding = this.binding;
        TextFieldValidator validator =
                new TextFieldValidator((binding != null ? binding.emailInput : null));
        validator
                .configure(new ValidatorBuilder(builder)
                        .withEmail());
        this.emailValidator = validator;
        binding = this.binding;
        TextFieldValidator validator2 =
                new TextFieldValidator((binding != null ? binding.passwordInput : null));
        validator2
                .configure(ValidatorBuilder.copyOf(builder)
                        .withMinLength());
        this.passwordValidator = validator2;
    }

    private final boolean isEmailNotBlank(AppCompatEditText field) {
        // Trims before checking, so text made only of spaces counts as blank.
        return !TextUtils.isEmpty(String.valueOf(field.getText()).trim());
    }

    @Override
    public void openForgotPassword() {
        FragmentNavigator navigator = new FragmentNavigator();
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        ResetPasswordFragment.Companion companion = ResetPasswordFragment.Companion;
        FragmentLoginWithEmailBinding binding = this.binding;
        // Hands the current email text to the reset-password screen, which replaces the content of
        // cnt_login_container under the tag forgot_password.
        navigator.replaceFragment(supportFragmentManager, R.id.cnt_login_container,
                companion.newInstance(String.valueOf((binding != null ? binding.emailInput : null) != null ? binding.emailInput.getText() : null)
                ),
                "forgot_password", true);
    }

    @Override
    public void loginWithFacebook() {
        final class LoginWithFacebookAction extends Lambda implements Function0 {
            LoginWithFacebookAction() {
                super(0);
            }

            public final void a() {
                // Same order as the Google login: disconnect first, then try the Facebook
                // auto-login.
                AppStore.getAppStore().dispatch(new DisconnectEvent());
                FacebookLoginFragment facebookFragment = LoginFragment.this.facebookFragment;
                if (facebookFragment != null) {
                    facebookFragment.tryAutoLogin();
                }
            }

            @Override
            public Object invoke() {
                a();
                return Unit.INSTANCE;
            }
        }

        Throttler throttler = new Throttler(0, 1, null);
        throttler.runThrottled(new LoginWithFacebookAction());
    }

    @Override
    public void submitForm() {
        final class SubmitFormAction extends Lambda implements Function0 {
            SubmitFormAction() {
                super(0);
            }

            public final void a() {
                // Reachability is checked before any validation, and the result arrives later in
                // onResult.
                new ServerReachabilityTask(new ServerReachabilityTask.ResultConsumer() {
                    @Override
                    public void onResult(Boolean reachable) {
                        // areEqual with true treats a null result as unreachable.
                        if (Intrinsics.areEqual(reachable, true)) {
                            // Only Login mode calls attemptLogin; SignUp and a null loginType both
                            // go to submitLogin.
                            if (loginType == LoginMode.Login) {
                                attemptLogin();
                            } else {
                                submitLogin();

                            }
                        } else {
                            LoginFragment.this.hideKeyboard();
                            showNoInternetError();
                        }

                    }
                });
            }

            @Override
            public Object invoke() {
                a();
                return Unit.INSTANCE;
            }
        }

        Throttler throttler = new Throttler(0, 1, null);
        // Throttled through the same shared window as the other button actions.
        throttler.runThrottled(new SubmitFormAction());
    }


    /**
     * Builds LoginFragment instances with their arguments; the public constructor only delegates
     * to the private one.
     */
    public static final class LoginFactory {
        private LoginFactory() {
            super();
        }

        public LoginFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * type must be the name of a LoginMode constant, because onViewCreated passes it to
         * valueOf. isFromAddDevice is stored as firstScreen, which sets the initial rememberMe
         * state.
         */
        public final LoginFragment newInstance(String type, boolean isFromAddDevice) {
            Intrinsics.checkNotNullParameter(type, "type");
            LoginFragment fragment = new LoginFragment();
            Bundle args = new Bundle();
            args.putString("LoginType", type);
            args.putBoolean("firstScreen", isFromAddDevice);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
