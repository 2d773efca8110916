/*
 * Callback set for the fragment_cnt_login form; each method serves one control.
 */
package com.privalio.component.login.presenter;

/**
 * Actions of the fragment_cnt_login form: the login button and the password visibility toggle.
 */
public interface CntLoginPresenter {
    void onLoginClicked();

    void onPasswordToggleClicked();
}
