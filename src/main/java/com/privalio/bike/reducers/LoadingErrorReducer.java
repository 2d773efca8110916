/*
 * Reduces session actions into a LoginState of two flags and an error, beginning with
 * DefaultStateFactory's state when none is passed. Credentials and auth-token events both set the
 * first flag. The sync and register failures clear both flags and store their error, and a close
 * event sets only the second flag. Actions matching no branch return the state as given.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.DisconnectEvent;
import com.privalio.actions.CredentialsEvent;
import com.privalio.actions.SyncFailureEvent;
import com.privalio.actions.CloseEvent;
import com.privalio.actions.RegisterFailureEvent;
import com.privalio.actions.AuthTokenEvent;
import com.privalio.state2.LoginState;
import com.privalio.state2.DefaultStateFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

public final class LoadingErrorReducer {
    @NotNull
    public static final LoginState reduce(@NotNull Action action, @Nullable LoginState state) {
        LoginState loginState;

        if (state == null) {
            loginState = DefaultStateFactory.create();
        } else {
            loginState = state;
        }

        if (action instanceof CredentialsEvent) {
            loginState = loginState.copy(true, false, null);
        } else if (action instanceof AuthTokenEvent) {
            loginState = loginState.copy(true, false, null);
        } else if (action instanceof SyncFailureEvent) {
            loginState = loginState.copy(false, false, ((SyncFailureEvent) action).getError());
        } else if (action instanceof RegisterFailureEvent) {
            loginState = loginState.copy(false, false, ((RegisterFailureEvent) action).getError());
        } else if (action instanceof DisconnectEvent) {
            // A disconnect replaces the whole state with a new default one instead of copying.
            loginState = DefaultStateFactory.create();
        } else if (action instanceof CloseEvent) {
            loginState = loginState.copy(false, true, null);
        }
        return loginState;
    }
}
