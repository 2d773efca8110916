/*
 * Callback set for the login chooser; each method serves one button.
 */
package com.privalio.component.login.listener;

/**
 * Actions of the login chooser screen (e-mail, sign-up, back, Facebook, Google).
 */
public interface LoginActionModel {
    void onEmailLoginClicked();

    void onSignUpClicked();

    void onBackClicked();

    void onFacebookClicked();

    void onGoogleClicked();
}
