/*
 * Callback set for the e-mail login and sign-up form; each method serves one control.
 */
package com.privalio.component.login.listener;

/**
 * Actions of the e-mail login / sign-up form.
 */
public interface LoginPresenter {
    void toggleTermsCheckbox();

    void loginWithGoogle();

    void loginWithFacebook();

    void returnToPreviousScreen();

    void popToEmailLogin();

    void openForgotPassword();

    void submitForm();
}
