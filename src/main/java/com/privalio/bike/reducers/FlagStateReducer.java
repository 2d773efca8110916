/*
 * Reduces actions into a PasswordResetState by type. Credentials set the second flag and config
 * sets the first, and both pass null for the error; an error holder clears both flags and stores
 * the action's error. A null state starts from the factory state, and any other action leaves the
 * state as it came in.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.ConfigHolder;
import com.privalio.actions.ErrorHolder;
import com.privalio.actions.CredentialsHolder;
import com.privalio.state2.PasswordResetState;
import com.privalio.state2.PasswordResetStateFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

@SuppressWarnings("ConstantConditions")
public final class FlagStateReducer {
    @NotNull
    public static final PasswordResetState reduce(@NotNull Action action, @Nullable PasswordResetState state) {
        PasswordResetState loginState;

        if (state == null) {
            loginState = PasswordResetStateFactory.create();
        } else {
            loginState = state;
        }

        if (action instanceof CredentialsHolder) {
            loginState = loginState.copy(false, true, null);
        } else if (action instanceof ConfigHolder) {
            loginState = loginState.copy(true, false, null);
        } else if (action instanceof ErrorHolder) {
            loginState = loginState.copy(false, false, ((ErrorHolder) action).getError());
        }

        return loginState;
    }
}
