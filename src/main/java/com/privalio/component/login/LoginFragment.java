/*
 * Hosts the login flow as a container fragment. newInstance stores one boolean under
 * privacyStatementKey. onViewCreated reads that flag and puts either TermsFragment or
 * LoginFormFragment into the child container under the tag "start". As a FacebookLoginListener,
 * showError dismisses the loader it is given, finds the first visible child fragment, and shows a
 * message on it when it is the login screen fragment. pendingTitle and pendingCaller are static,
 * so every instance shares them through the Companion accessors.
 */
package com.privalio.component.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privalio.axa.R;
import com.privalio.base.BaseFragment;
import com.privalio.component.login.listener.FacebookLoginListener;
import com.privalio.component.login.fragment.LoginFormFragment;
import com.privalio.component.login.fragment.TermsFragment;
import com.privalio.util.AppUtils;
import com.privalio.util.views.LoaderDialog;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginFragment extends BaseFragment<Object> implements FacebookLoginListener {
    /**
     * Being static, these values outlive any single fragment and are shared by every instance;
     * they are read and written only through Companion.
     */
    private static String pendingTitle = null;
    private static String pendingCaller = null;
    /**
     * The argument key for the boolean flag that newInstance writes and onViewCreated reads.
     */
    private static String privacyStatementKey = "open_privacy_statement";
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the loader dialog most recently passed to showError.
     */
    private LoaderDialog errorInfo;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getPendingCaller() {
            return LoginFragment.pendingCaller;
        }

        public final void setPendingCaller(String str) {
            LoginFragment.pendingCaller = str;
        }

        public final String getPrivacyStatementKey() {
            return LoginFragment.privacyStatementKey;
        }

        public final String getPendingTitle() {
            return LoginFragment.pendingTitle;
        }

        public final void setPendingTitle(String str) {
            LoginFragment.pendingTitle = str;
        }

        public final LoginFragment newInstance(boolean openPrivacyStatement) {
            Bundle arguments = new Bundle();
            arguments.putBoolean(getPrivacyStatementKey(), openPrivacyStatement);
            LoginFragment loginFragment = new LoginFragment();
            loginFragment.setArguments(arguments);
            return loginFragment;
        }
    }

    @Override // com.privalio.component.login.callbacks.FacebookLoginListener
    public void showError(Throwable error, LoaderDialog loaderDialog) {
        Object found;
        Intrinsics.checkNotNullParameter(error, "error");
        this.errorInfo = loaderDialog;
        AppUtils.INSTANCE.dismissLoader(loaderDialog);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        List<Fragment> fragments = childFragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
        Iterator<Fragment> iterator = fragments.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            Fragment candidate = (Fragment) found;
            Intrinsics.checkNotNullExpressionValue(candidate, "it");
            if (candidate.isVisible()) {
                break;
            }
        }
        Fragment fragment = (Fragment) found;
        // This type is the LoginFragment class in the fragment package, not this class, even
        // though the simple names match.
        if (fragment != null && fragment.isVisible() && (fragment instanceof com.privalio.component.login.fragment.LoginFragment)) {
            // An HTTP 401 in the message means the credentials were rejected
            String message = error.getMessage();
            // The match is on the plain text "401". For example, "HTTP 401 Unauthorized" gives
            // login_error_message, while "timeout" or a null message gives server_error_message.
            if (message != null && StringsKt.contains(message, "401", false)) {
                ((com.privalio.component.login.fragment.LoginFragment) fragment).showError(fragment.getString(R.string.login_error_message));
            } else {
                ((com.privalio.component.login.fragment.LoginFragment) fragment).showError(fragment.getString(R.string.server_error_message));
            }
        }
    }

    @Override // Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.activity_cnt_login, container, false);
    }

    @Override // Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        BaseFragment<?> startFragment;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments, or no flag in them, the flag is false and the login form is shown.
        boolean shouldShowPrivacyStatement = arguments != null ? arguments.getBoolean(privacyStatementKey, false) : false;
        if (shouldShowPrivacyStatement) {
            startFragment = TermsFragment.Companion.newInstance();
        } else {
            startFragment = LoginFormFragment.Companion.newInstance();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace removes whatever fragment the container already holds, so each onViewCreated
        // leaves exactly one start fragment.
        transaction.replace(R.id.cnt_login_container, startFragment, "start");
        // The commit goes ahead even after the state has been saved, at the cost of losing the
        // transaction if that state is later restored.
        transaction.commitAllowingStateLoss();
    }
}
