/*
 * Six named actions; their declaration order fixes the ordinals that AuthActionSwitchMap indexes
 * by.
 */
package com.privalio.auth.model;

public enum AuthAction {
    Authentication,
    Forward,
    CheckToken,
    SendToPrivacyStatement,
    BikeCreate,
    UserFound
}
