/*
 * Runs the Facebook login flow as a fragment that only inflates a layout holding the SDK login
 * button. The button is registered with a callback manager created in onCreate. Activity results
 * are forwarded to that manager, which reports back through onSuccess, onError or onCancel.
 * onSuccess and tryAutoLogin both start the view model login, may show a loader, and send the
 * access token to the view model. The view model's LiveData then either opens MainActivity or
 * hands the error to the listener along with the loader.
 */
package com.privalio.component.login.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.privalio.activity.MainActivity;
import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.component.login.listener.FacebookLoginListener;
import com.privalio.component.login.viewmodel.FacebookLoginViewModel;
import com.privalio.registration.enums.SocialProvider;
import com.privalio.util.AppUtils;
import com.privalio.util.views.LoaderDialog;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookButtonBase;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class FacebookLoginFragment extends BaseFragment<FacebookLoginListener> implements FacebookCallback<LoginResult> {
    public static final Companion Companion = new Companion(null);

    /**
     * Assigned in onViewCreated; tryAutoLogin's fallback clicks it, so that path needs the view to
     * exist.
     */
    private LoginButton facebookButton;
    /**
     * Created in onCreate, before onViewCreated registers it with the button; onActivityResult
     * skips forwarding while it is still null.
     */
    private CallbackManager callbackManager;
    /**
     * Set only when a loader is actually shown, so it may be null when passed to the listener with
     * an error.
     */
    private LoaderDialog loadingDialog;
    private final Lazy viewModel;

    public FacebookLoginFragment() {
        super();
        // No factory producer is passed, and the store comes from this fragment through
        // FragmentProvider and ViewModelStoreProducer. The view model is therefore scoped to this
        // fragment and built on the first getViewModel call.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FacebookLoginViewModel.class), new ViewModelStoreProducer(new FragmentProvider(this)), null);
    }

    private FacebookLoginViewModel getViewModel() {
        return (FacebookLoginViewModel) viewModel.getValue();
    }

    private void observeErrors() {
        // Bound to the view lifecycle, so this must run after the view exists, and the observer is
        // dropped when the view is destroyed.
        getViewModel().getErrors().observe(getViewLifecycleOwner(), (Throwable error) -> {
            if (error != null) {
                FacebookLoginFragment.this.handleLoginError(error);
            }
        });
    }

    private void observeLoginResult() {
        getViewModel().getLoginSuccess().observe(getViewLifecycleOwner(), (Boolean result) -> {
            // Null and false values are ignored; only true opens the main screen.
            if (result != null && result) {
                openMainActivity();
            }
        });
    }

    private void handleLoginError(Throwable error) {
        // The view model is told of the failure before the listener shows it.
        getViewModel().onLoginFailed();
        if (getListener() != null) {
            FacebookLoginListener listener = getListener();
            if (listener != null) {
                listener.showError(error, loadingDialog);
            }
        }
    }

    private void openMainActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(new Intent(activity, MainActivity.class));
            // Zero for both animations starts MainActivity with no transition.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(FacebookException error) {
        error.printStackTrace();
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        // The loader is shown only while a parent fragment exists and is not being removed. The
        // token is sent to the view model in either case.
        getViewModel().startLogin();
        Fragment fragment = getParentFragment();
        if (fragment != null && !fragment.isRemoving()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    AppUtils appUtils = AppUtils.INSTANCE;
                    loadingDialog = appUtils.showLoader(fragmentManager, getString(R.string.loader_logging_in));
                }
            }
        }

        getViewModel().loginWithToken(loginResult.getAccessToken().getToken(), SocialProvider.FACEBOOK);
    }

    /**
     * If a current token exists and has not expired, it is reused without any SDK dialog.
     * Otherwise clicking the button starts the SDK login, whose result arrives in onSuccess.
     */
    public final void tryAutoLogin() {
        if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()) {
            getViewModel().startLogin();
            // requireActivity throws if the fragment is detached, so this path expects an attached
            // fragment.
            Activity activity = this.requireActivity();
            if (!activity.isFinishing()) {
                FragmentActivity context = getActivity();
                if (context != null) {
                    FragmentManager fragmentManager = context.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        AppUtils appUtils = AppUtils.INSTANCE;
                        loadingDialog = appUtils.showLoader(fragmentManager, getString(R.string.loader_logging_in));
                    }
                }
            }
            getViewModel().loginWithToken(AccessToken.getCurrentAccessToken().getToken(), SocialProvider.FACEBOOK);
        } else {
            LoginButton loginButton = facebookButton;
            loginButton.callOnClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            // The SDK only sees its login result through this forwarding; without it the callbacks
            // would never run.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_facebook, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View buttonView = view.findViewById(R.id.cnt_facebook_loginbutton);
        facebookButton = (LoginButton) buttonView;
        // This fragment becomes the FacebookCallback, so results come back through onSuccess,
        // onError and onCancel.
        facebookButton.registerCallback(callbackManager, this);
        LoginButton loginButton = facebookButton;
        loginButton.setPermissions(CollectionsKt.listOf(new String[]{"public_profile", "email"}));
        FacebookButtonBase facebookButtonBase = facebookButton;
        // The SDK then starts its login from this fragment, so the result reaches this fragment's
        // onActivityResult.
        facebookButtonBase.setFragment(this);

        // Observers are attached on each view creation, scoped to that view's lifecycle.
        observeErrors();
        observeLoginResult();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FacebookLoginFragment newInstance() {
            return new FacebookLoginFragment();
        }
    }
}
