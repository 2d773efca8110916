/*
 * Four kinds of login failure, as plain enum constants.
 */
package com.privalio.component.login.model;

public enum LoginErrorType {
    NoInternet,
    UsernameTaken,
    CommunicationFail,
    IncorrectUsernamePassword
}
