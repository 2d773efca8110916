/*
 * Callback set for the terms screen; each method serves one control.
 */
package com.privalio.component.login.listener;

/**
 * Actions of the privacy statement / terms screen.
 */
public interface TermsActions {
    void onTermsToggled();

    void openNextScreen();

    void onNextClicked();

    void navigateToMain();
}
