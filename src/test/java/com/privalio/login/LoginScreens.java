/*
 * Helpers that walk the login screens in order. openLoginMenu pages through the welcome fragment
 * to LoginFormFragment. openLoginChoices goes on to LoginWithFragment, and openEmailForm goes on
 * to LoginFragment in login or sign-up mode. Each helper calls the one before it, so a test always
 * starts from a fresh launch. submit and banner then work on the form through its data binding.
 * followToDashboard follows started activities one at a time until a DashboardActivity appears.
 */
package com.privalio.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.Taps;
import com.privalio.activity.DashboardActivity;
import com.privalio.axa.R;
import com.privalio.binding.FragmentLoginWithEmailBinding;
import com.privalio.binding.WelcomePagesBinding;
import com.privalio.component.login.fragment.LoginFormFragment;
import com.privalio.component.login.fragment.LoginFragment;
import com.privalio.component.login.fragment.LoginWithFragment;
import com.privalio.welcome.WelcomeFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Walks the app's own login screens as a user taps through them. */
public final class LoginScreens {
    private LoginScreens() {
    }

    /** Welcome pages, "Next" until the last page, then its button: the first login screen. */
    static LoginFormFragment openLoginMenu(FragmentActivity activity) throws InterruptedException {
        // The welcome fragment must be the main fragment before its binding is read; main returns
        // null before then, and requireView on null would throw.
        assertTrue("no welcome pages", AppRun.runUntil(activity, a -> main(activity) instanceof WelcomeFragment, 10000));
        WelcomePagesBinding welcome = DataBindingUtil.getBinding(main(activity).requireView());
        // At most ten taps on the skip button, with a 300 ms pause each; the loop stops as soon as
        // LoginFormFragment exists, and if ten taps are not enough the assert below fails.
        for (int i = 0; i < 10 && Taps.fragment(activity, LoginFormFragment.class) == null; i++) {
            Taps.tap(welcome.skipButton);
            AppRun.runUntil(activity, a -> false, 300);
        }
        LoginFormFragment menu = Taps.fragment(activity, LoginFormFragment.class);
        // isResumed rules out a fragment that exists but is still being added or is already
        // leaving.
        assertTrue("no login menu", menu != null && menu.isResumed());
        return menu;
    }

    /** The login choices (e-mail, sign up, Facebook, Google). */
    static LoginWithFragment openLoginChoices(FragmentActivity activity) throws InterruptedException {
        LoginFormFragment menu = openLoginMenu(activity);
        assertTrue(Taps.tap(menu.requireView(), activity.getString(R.string.welcome_page_btn_get_started)));
        assertTrue("no login choices", AppRun.runUntil(activity, a -> Taps.fragment(activity, LoginWithFragment.class) != null, 5000));
        return Taps.fragment(activity, LoginWithFragment.class);
    }

    /** The e-mail form, in login or sign-up mode, opened from the login choices. */
    static LoginFragment openEmailForm(FragmentActivity activity, boolean signUp) throws InterruptedException {
        LoginWithFragment choices = openLoginChoices(activity);
        // signUp only picks which button text is tapped; both buttons must lead to the same
        // LoginFragment class.
        assertTrue(Taps.tap(choices.requireView(), activity.getString(signUp ? R.string.login_overview_btn_signup : R.string.login_overview_btn_email)));
        // The form must also be resumed, because callers type into its binding straight away.
        assertTrue("no e-mail form", AppRun.runUntil(activity, a -> Taps.fragment(activity, LoginFragment.class) != null
                && Taps.fragment(activity, LoginFragment.class).isResumed(), 5000));
        return Taps.fragment(activity, LoginFragment.class);
    }

    /**
     * The texts of the form's error banner as the user sees it: the app leaves its frame
     * INVISIBLE and shows it through a kept (fillAfter) animation, which Android draws.
     */
    static List<String> banner(LoginFragment form) {
        FragmentLoginWithEmailBinding b = binding(form);
        // With no animation and a frame that is not VISIBLE, the banner counts as hidden and the
        // result is an empty list. A kept animation makes it count as shown even while the frame
        // is INVISIBLE.
        if (b.progressContainer.getAnimation() == null && b.progressContainer.getVisibility() != android.view.View.VISIBLE) {
            return new ArrayList<>();
        }
        // When the header root is GONE, only its container is scanned; otherwise the whole header
        // root is.
        return AppRun.texts(b.header.getRoot().getVisibility() == android.view.View.GONE ? b.header.container : b.header.getRoot());
    }

    static FragmentLoginWithEmailBinding binding(LoginFragment form) {
        return DataBindingUtil.getBinding(form.requireView());
    }

    /** Types the e-mail and password and taps the form's button. */
    static void submit(FragmentActivity activity, LoginFragment form, String email, String password) throws InterruptedException {
        FragmentLoginWithEmailBinding b = binding(form);
        Taps.type(b.emailInput, email);
        Taps.type(b.passwordInput, password);
        // The 200 ms pause only lets the click start its work; callers poll for the outcome
        // themselves.
        Taps.tap(b.loginButton);
        AppRun.runUntil(activity, a -> false, 200);
    }

    /** Follows the activity restart the app asks for, then the loader's move to the dashboard. */
    static ActivityController<? extends Activity> followToDashboard(Activity activity) throws Exception {
        // Waits for the first started activity, and then each loop turn waits on the activity that
        // follow moved to. The loop ends at a DashboardActivity, or with null once follow returns
        // null.
        AppRun.runUntil(activity, a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
        ActivityController<? extends Activity> next = AppRun.follow();
        while (next != null && !(next.get() instanceof DashboardActivity)) {
            Activity current = next.get();
            AppRun.runUntil(current, a -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
            next = AppRun.follow();
        }
        return next;
    }

    static Fragment main(FragmentActivity activity) {
        // Returns null when no fragment sits in mainContainer.
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }
}
