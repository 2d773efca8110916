/*
 * Stateless helper held as a single instance. Both methods replace whatever sits in
 * R.id.login_with and push the new fragment under a fixed back stack name, so popping that name
 * returns to it. Commits allow state loss, so a call made after the host has saved its state still
 * goes through, and the transaction can be lost on restore.
 */
package com.privalio.component.login.navigation;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privalio.axa.R;
import com.privalio.component.login.fragment.LoginFragment;
import com.privalio.component.login.fragment.LoginWithFragment;
import com.privalio.component.login.model.LoginMode;

/**
 * Moves the first login screen on to the login choices or the e-mail form, inside its login_with
 * container; each step is put on the back stack.
 */
public final class LoginNavigator {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final LoginNavigator instance = new LoginNavigator();

    /** Back stack name of the e-mail form, popped by LoginFragment.popToEmailLogin. */
    private static final String EMAIL_LOGIN = "com.privalio.component.login.fragment.LoginWithEmailFragment";

    private LoginNavigator() {
    }

    /**
     * Shows the login choices (e-mail, sign-up, Facebook, Google).
     */
    public final void openWelcome(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment's class name serves as both tag and back stack entry name, so
        // findFragmentByTag and popBackStack can both use it.
        transaction.replace(R.id.login_with, LoginWithFragment.Companion.newInstance(), LoginWithFragment.getFragmentClassName());
        transaction.addToBackStack(LoginWithFragment.getFragmentClassName());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Shows the e-mail form in login mode.
     */
    public final void openLogin(FragmentManager fragmentManager, boolean firstScreen) {
        // Passes LoginMode.Login; use the three-argument form for the other modes.
        openLogin(fragmentManager, firstScreen, LoginMode.Login);
    }

    public final void openLogin(FragmentManager fragmentManager, boolean firstScreen, LoginMode mode) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The mode travels as its enum name, so the form gets back the constant through
        // LoginMode.valueOf; renaming a LoginMode constant changes that string.
        transaction.replace(R.id.login_with, LoginFragment.Companion.newInstance(mode.name(), firstScreen), EMAIL_LOGIN);
        // Every call pushes a new entry, so opening the form twice leaves two entries with the
        // same name.
        transaction.addToBackStack(EMAIL_LOGIN);
        transaction.commitAllowingStateLoss();
    }
}
