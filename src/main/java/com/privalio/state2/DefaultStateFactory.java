/*
 * Builds a LoginState with both flags false and null as its third value.
 */
package com.privalio.state2;

public final class DefaultStateFactory {
    public static final LoginState create() {
        return new LoginState(false, false, null);
    }
}
