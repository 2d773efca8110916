/*
 * Two modes of the login screen: logging in or signing up.
 */
package com.privalio.component.login.model;

public enum LoginMode {
    Login,
    SignUp
}
