/*
 * Provides the login form's actions, with each one throttled. The LoginViewModel is created lazily
 * in this fragment's own view-model store. checkAccountStatus asks a ServerReachabilityTask
 * whether the server is reachable. If it is, performLogin dispatches a DisconnectEvent, may show a
 * loader, and either loads the current user or logs in with account strings; if not, the
 * no-internet screen opens. The loading observer stores its last value in demoLoginPending, and a
 * true signUpSuccess while that flag is set calls enterDemoMode. enterDemoMode saves a preference
 * and restarts the activity.
 */
package com.privalio.component.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.binding.LoginBinding;
import com.privalio.component.login.listener.FacebookLoginListener;
import com.privalio.component.login.callbacks.LoginFormCallbacks;
import com.privalio.component.login.navigation.LoginNavigator;
import com.privalio.component.login.viewmodel.LoginViewModel;
import com.privalio.util.AppUtils;
import com.privalio.util.Throttler;
import com.privalio.util.permission.ServerReachabilityTask;
import com.privalio.store.AppStore;
import com.privalio.actions.DisconnectEvent;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LoginFormFragment extends BaseFragment<FacebookLoginListener> implements LoginFormCallbacks {
    public static final Companion Companion = new Companion(null);
    private LoginBinding binding;
    /**
     * Holds the last non-null value of the view model's loading flag.
     */
    private boolean demoLoginPending;
    private boolean demoMode;
    /**
     * The view model is created on the first getValue, and later calls return the same instance.
     */
    private final Lazy viewModel;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LoginFormFragment newInstance() {
            return new LoginFormFragment();
        }
    }

    public LoginFormFragment() {
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        // The store comes from this fragment itself, so the view model lives as long as this
        // fragment rather than the activity. Passing a null factory uses the default one.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProvider(ownerProducer), null);
    }

    private final void observeViewModel() {
        // The observers are tied to the view lifecycle, which exists only between onCreateView and
        // onDestroyView, so this must run from onViewCreated or later. Null values are ignored and
        // leave the last state as it was.
        getViewModel().getLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                if (value != null) {
                    value.booleanValue();
                    demoLoginPending = value;
                }
            }
        });
        getViewModel().getSignUpSuccess().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean value) {
                if (value != null) {
                    value.booleanValue();
                    // The order matters. For example, loading true followed by signUpSuccess true
                    // enters demo mode, while loading false followed by success true does nothing.
                    if (demoLoginPending && value) {
                        enterDemoMode();
                    }
                }
            }
        });
    }

    private final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    private final void enterDemoMode() {
        // apply writes the flag in memory at once and saves it to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(requireActivity()).edit().putBoolean("is_demo_log_in", true).apply();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Skipped when the fragment is no longer attached to an activity. Home goes through the
            // loader of the restarted activity, which loads the bikes.
            activity.finish();
            // Finishing and then starting the same intent recreates the activity from its original
            // launch intent.
            activity.startActivity(activity.getIntent());
        }
    }

    private final void performLogin() {
        // A DisconnectEvent goes to the global store before any login attempt.
        AppStore.getAppStore().dispatch(new DisconnectEvent());
        Fragment parentFragment = getParentFragment();
        // The loader is shown only while a parent fragment exists and is not being removed. It is
        // placed on the activity's support FragmentManager, not on a child manager.
        if (parentFragment != null && !parentFragment.isRemoving()) {
            AppUtils appUtils = AppUtils.INSTANCE;
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            FragmentManager supportFragmentManager = requireActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
            String string = getString(R.string.loader_logging_in);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.loader_logging_in)");
            appUtils.showLoader(supportFragmentManager, string);
        }
        // With demoMode set, the view model loads the current user instead of logging in.
        if (this.demoMode) {
            getViewModel().loadCurrentUser();
            return;
        }
        LoginViewModel viewModel = getViewModel();
        String string2 = getString(R.string.demo_account_user);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.demo_account_user)");
        String string3 = getString(R.string.demo_account_password);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.demo_account_password)");
        // The username and password come from string resources.
        viewModel.login(string2, string3);
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    private final void showLoginFailure() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtils.INSTANCE.openNoInternetFloatr(activity);
        }
    }

    @Override // com.privalio.component.login.callbacks.LoginFormCallbacks
    public void showWelcome() {
        // Dispatches a DisconnectEvent, opens the welcome screen in the child FragmentManager,
        // then flattens the button layout that onViewCreated raised.
        final class WelcomeAction extends Lambda implements Function0 {
            WelcomeAction() {
                super(0);
            }

            public final void perform() {
                AppStore.getAppStore().dispatch(new DisconnectEvent());
                LoginNavigator navigator = LoginNavigator.instance;
                FragmentManager childFragmentManager = LoginFormFragment.this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                navigator.openWelcome(childFragmentManager);
                LoginBinding loginBinding = LoginFormFragment.this.getBinding();
                if (loginBinding != null) {
                    LinearLayout formContainer = loginBinding.buttonLayout;
                    if (formContainer != null) {
                        // This drops the 12 elevation set in onViewCreated back to zero.
                        ViewCompat.setElevation(formContainer, 0.0F);
                    }
                }
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        // Each call builds a new Throttler, but the last run time is static: a run through any
        // Throttler in the last 350 ms blocks this one.
        new Throttler(0, 1, null).runThrottled(new WelcomeAction());
    }

    /**
     * Returns null before onCreateView. The throttled actions read the binding through this getter
     * and skip the elevation change when it is null.
     */
    public final LoginBinding getBinding() {
        return this.binding;
    }

    @Override // Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LoginBinding inflate = LoginBinding.inflate(inflater, container, false);
        this.binding = inflate;
        return inflate != null ? inflate.getRoot() : null;
    }

    @Override // Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.ga_user_login_menu);
        LoginBinding loginBinding = this.binding;
        if (loginBinding != null) {
            loginBinding.setCallbacks(this);
            // The button layout sits raised at 12 until a welcome or login screen is opened.
            ViewCompat.setElevation(loginBinding.buttonLayout, 12.0f);
        }
        observeViewModel();
    }

    @Override // com.privalio.component.login.callbacks.LoginFormCallbacks
    public void openNextScreen() {
        // Works like WelcomeAction but opens the login screen through LoginNavigator.openLogin.
        final class NextScreenAction extends Lambda implements Function0 {
            NextScreenAction() {
                super(0);
            }

            public final void perform() {
                AppStore.getAppStore().dispatch(new DisconnectEvent());
                LoginNavigator navigator = LoginNavigator.instance;
                FragmentManager childFragmentManager = LoginFormFragment.this.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                navigator.openLogin(childFragmentManager, true);
                LoginBinding loginBinding = LoginFormFragment.this.getBinding();
                if (loginBinding != null) {
                    LinearLayout formContainer = loginBinding.buttonLayout;
                    if (formContainer != null) {
                        ViewCompat.setElevation(formContainer, 0.0F);
                    }
                }
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        new Throttler(0, 1, null).runThrottled(new NextScreenAction());
    }

    @Override // com.privalio.component.login.callbacks.LoginFormCallbacks
    public void checkAccountStatus() {
        final class AccountStatusAction extends Lambda implements Function0 {
            AccountStatusAction() {
                super(0);
            }

            public final void perform() {
                // The consumer treats only Boolean.TRUE as reachable; false or null leads to
                // showLoginFailure.
                new ServerReachabilityTask(new ServerReachabilityTask.ResultConsumer() {
                    @Override
                    public void onResult(Boolean reachable) {
                        if (Intrinsics.areEqual(reachable, Boolean.TRUE)) {
                            LoginFormFragment.this.performLogin();
                        } else {
                            LoginFormFragment.this.showLoginFailure();
                        }
                    }
                });
            }

            @Override
            public Object invoke() {
                perform();
                return Unit.INSTANCE;
            }
        }
        new Throttler(0, 1, null).runThrottled(new AccountStatusAction());
    }
}
