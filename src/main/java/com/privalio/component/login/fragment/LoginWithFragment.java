package com.privalio.component.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.privalio.actions.DisconnectEvent;
import com.privalio.base.BaseFragment;
import com.privalio.binding.LoginWithBinding;
import com.privalio.component.login.model.LoginMode;
import com.privalio.component.login.facebook.FacebookLoginFragment;
import com.privalio.component.login.navigation.LoginNavigator;
import com.privalio.component.login.facebook.GoogleLoginFragment;
import com.privalio.component.login.listener.FacebookLoginListener;
import com.privalio.component.login.listener.LoginActionModel;
import com.privalio.component.login.listener.LoginNavigationListener;
import com.privalio.store.AppStore;
import com.privalio.util.Throttler;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Login chooser screen that forwards email, sign-up, back, Facebook and Google actions, each
 * wrapped in a throttler so repeated taps do not start the same navigation or login twice.
 */
public final class LoginWithFragment extends BaseFragment<Object> implements LoginActionModel {
    private static final String fragmentClassName = "com.privalio.component.login.fragment.LoginWithFragment";
    /**
     * Static and only read here, so it outlives any single fragment instance; back navigation
     * tells it only when it is non-null.
     */
    private static LoginNavigationListener loginListener;
    public static final Companion Companion = new Companion(null);
    /**
     * Headless social login fragments created in onViewCreated; they stay null until then, so a
     * click before that is a no-op.
     */
    private FacebookLoginFragment facebookFragment;
    private GoogleLoginFragment googleFragment;
    private LoginWithBinding binding;

    public LoginWithFragment() {
    }

    @Override
    public void onEmailLoginClicked() {
        new Throttler().runThrottled(() -> {
            // Login mode is left to the navigator's default
            LoginNavigator.instance.openLogin(getParentFragmentManager(), false);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onSignUpClicked() {
        new Throttler().runThrottled(() -> {
            LoginNavigator.instance.openLogin(getParentFragmentManager(),false,LoginMode.SignUp);
            return Unit.INSTANCE;
        });

    }

    @Override
    public void onBackClicked() {
        new Throttler().runThrottled(() -> {
            getParentFragmentManager().popBackStack();
            // The parent back stack step runs first, then the listener is told, so the listener
            // sees the stack after this screen has gone.
            LoginNavigationListener loginListener = Companion.getLoginListener();
            if (loginListener != null) {
                loginListener.navigateBack();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onFacebookClicked() {
        new Throttler().runThrottled(() -> {
            // A disconnect event is dispatched before each social sign-in starts.
            AppStore.getAppStore().dispatch(new DisconnectEvent());
            if (facebookFragment != null) {
                facebookFragment.tryAutoLogin();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onGoogleClicked() {
        new Throttler().runThrottled(() -> {
            AppStore.getAppStore().dispatch(new DisconnectEvent());
            if (googleFragment != null) {
                googleFragment.signIn();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LoginWithBinding.inflate(inflater, container, false);
        // The root view is null only if inflation yields no binding, in which case no view is
        // shown.
        View root = binding != null ? binding.getRoot() : null;

        return root;
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout and both social button layouts share this fragment as their action model, so
        // their clicks reach the handlers above.
        if (binding != null) {
            binding.setViewModel(this);
            binding.emailButton.setViewModel(this);
            binding.includedLogin.setLoginData(this);
        }
        // Runs on every view creation, so each recreated view adds a fresh pair of social
        // fragments and replaces the references held here.
        addSocialFragments();
    }

    /**
     * Both fragments are added without a container to the activity's fragment manager rather than
     * the child manager, under the tags "facebook" and "google", so they carry no UI of their own
     * here. Their errors go to the login host above the first login screen.
     */
    private void addSocialFragments() {
        Fragment host = requireParentFragment().getParentFragment();
        FacebookLoginListener listener = host instanceof FacebookLoginListener ? (FacebookLoginListener) host : null;
        facebookFragment = FacebookLoginFragment.Companion.newInstance();
        if (facebookFragment != null) {
            facebookFragment.setListener(listener);
            FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(facebookFragment, "facebook");
            fragmentTransaction.commitAllowingStateLoss();
        }


        googleFragment = GoogleLoginFragment.Companion.newInstance();
        if (googleFragment != null) {
            googleFragment.setListener(listener);
            FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(googleFragment, "google");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Static access point for the listener, the class name constant and a factory that takes no
     * arguments.
     */
    public static final class Companion {

        private Companion(){}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final LoginNavigationListener getLoginListener() {
            return LoginWithFragment.loginListener;
        }

        public final String getFragmentClassName() {
            return LoginWithFragment.fragmentClassName;
        }

        public final LoginWithFragment newInstance() {
            return new LoginWithFragment();
        }
    }

    public static final LoginNavigationListener getLoginListener() {
        return loginListener;
    }

    /**
     * Static accessors that let outside code read the social fragments of a given instance.
     */
    public static final FacebookLoginFragment getFacebookFragment(LoginWithFragment fragment) {
        return fragment.facebookFragment;
    }

    public static final GoogleLoginFragment getGoogleFragment(LoginWithFragment fragment) {
        return fragment.googleFragment;
    }

    public static final String getFragmentClassName() {
        return fragmentClassName;
    }
}
