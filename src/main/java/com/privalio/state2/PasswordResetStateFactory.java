/*
 * Builds the starting state: both flags false and no error.
 */
package com.privalio.state2;

public final class PasswordResetStateFactory {
    public static final PasswordResetState create() {
        return new PasswordResetState(false, false, null);
    }
}
