/*
 * Runs a Google sign-in with no UI of its own and turns it into an app login. signIn either reuses
 * the device's last signed-in account or starts Google's sign-in activity, and onActivityResult
 * feeds that result into the same login step. login marks the view model as running, shows a
 * loader when the host allows it and dispatches the ID token. The errors and loginSuccess
 * LiveData, observed from onCreate, then either close the loader through the listener or open
 * MainActivity. signIn calls requireContext, so the fragment must be attached first.
 */
package com.privalio.component.login.facebook;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.privalio.axa.R;
import com.privalio.activity.MainActivity;
import com.privalio.base.BaseFragment;
import com.privalio.component.login.listener.FacebookLoginListener;
import com.privalio.component.login.viewmodel.FacebookLoginViewModel;
import com.privalio.registration.enums.SocialProvider;
import com.privalio.util.AppUtils;
import com.privalio.util.views.LoaderDialog;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

/**
 * Headless Google login fragment; it takes the signed-in Google account, shows a loader and hands
 * the account's token to the social login view model, which reports success or errors back.
 */
public final class GoogleLoginFragment extends BaseFragment<FacebookLoginListener> {
    /**
     * Java callers build the fragment through GoogleLoginFragment.Companion.newInstance().
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Request code that onActivityResult matches; activity results with any other code only reach
     * super.
     */
    private static final int SIGN_IN = 9001;

    /**
     * Assigned only in login and only when the host is still alive, so it can still be null when
     * handleLoginError or openMainActivity hands it on.
     */
    private LoaderDialog loadingDialog;
    private final Lazy viewModel;

    public GoogleLoginFragment() {
        super();
        // The view model is resolved on the first getViewModel call, not here, because a fragment
        // under construction has no view model store yet.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FacebookLoginViewModel.class), new ViewModelStoreProducer(new FragmentProvider(this)), null);
    }

    private FacebookLoginViewModel getViewModel() {
        return (FacebookLoginViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null gives the fragment no view; it exists only for its observers and activity
        // results.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Headless: there is no view lifecycle, so the fragment itself observes.
        getViewModel().getErrors().observe(this, (Throwable error) -> {
            // The LiveData can hold null, so only a real Throwable counts as a failed login.
            if (error != null) {
                handleLoginError(error);
            }
        });
        getViewModel().getLoginSuccess().observe(this, (Boolean result) -> {
            // The null check guards the unboxing; only a true value opens the main screen.
            if (result != null && result) {
                openMainActivity();
            }
        });
    }

    private void handleLoginError(Throwable error) {
        // Clears the running flag first, so store states that arrive after the failure are ignored
        // until the next startLogin.
        getViewModel().onLoginFailed();
        FacebookLoginListener listener = getListener();
        if (listener != null) {
            // The listener receives the loader and closes it. Without a listener it is dismissed
            // here, so it never stays on screen.
            listener.showError(error, loadingDialog);
        } else {
            AppUtils.INSTANCE.dismissLoader(loadingDialog);
        }
    }

    private void openMainActivity() {
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity to start from, so nothing happens in that case.
        if (activity != null) {
            AppUtils.INSTANCE.dismissLoader(loadingDialog);
            startActivity(new android.content.Intent(activity, MainActivity.class));
            // Zero animations make the main screen replace the login screen without a transition.
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Logs in with the Google account signed in on this device; without one (or without its
     * token) it starts Google's sign-in, whose result comes back to onActivityResult.
     */
    public final void signIn() {
        Context context = requireContext();
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        // loginWithToken needs the ID token, so an account that lacks one goes through sign-in
        // again instead of being used.
        if (account == null || account.getIdToken() == null) {
            // requestIdToken with the web client id makes the returned account carry the token
            // that login sends.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
            startActivityForResult(GoogleSignIn.getClient(context, options).getSignInIntent(), SIGN_IN);
            return;
        }
        login(account);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in failed or was cancelled; that path
                // reports the error and closes the loader like a server error.
                login(GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class));
            } catch (ApiException e) {
                handleLoginError(e);
            }
        }
    }

    private void login(GoogleSignInAccount account) {
        // Must come before the dispatch below; otherwise the view model would drop any state the
        // dispatch produces while the flag is still false.
        getViewModel().startLogin();
        Fragment parent = getParentFragment();
        FragmentActivity activity = getActivity();
        // Skips the loader while the activity is finishing or the parent fragment is being
        // removed; the login itself still goes ahead.
        if (activity != null && !activity.isFinishing() && (parent == null || !parent.isRemoving())) {
            loadingDialog = AppUtils.INSTANCE.showLoader(activity.getSupportFragmentManager(), getString(R.string.loader_logging_in));
        }
        getViewModel().loginWithToken(account.getIdToken(), SocialProvider.GOOGLE);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The fragment takes no arguments.
         */
        public final GoogleLoginFragment newInstance() {
            return new GoogleLoginFragment();
        }
    }
}
