/*
 * Reduces user actions into a UserState of two flags, a user and an error, using
 * UserStateFactory.create() when no state is passed. An updated-user event stores its user with
 * the second flag set, and a current-user event sets the first flag and keeps the user. An idle
 * event sets the first flag but drops the user. A location failure clears both flags and the user
 * while storing the error, and unmatched actions return the state unchanged.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.CurrentUserEvent;
import com.privalio.actions.IdleEvent;
import com.privalio.actions.LocationFailureEvent;
import com.privalio.actions.UserUpdatedEvent;
import com.privalio.state2.UserState;
import com.privalio.state2.UserStateFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

@SuppressWarnings("ConstantConditions")
public final class ValueStateReducer {
    @NotNull
    public static final UserState reduce(@NotNull Action action, @Nullable UserState state) {
        UserState current_state = state == null
                ? UserStateFactory.create()
                : state;

        if (action instanceof UserUpdatedEvent) {
            // copy current state
            return current_state.copy(false, true, ((UserUpdatedEvent) action).getUser(), null);
        } else if (action instanceof CurrentUserEvent) {
            // copy current state
            return current_state.copy(true, false, current_state.getUser(), null);
        } else if (action instanceof IdleEvent) {
            // copy current state
            return current_state.copy(true, false, null, null);
        } else if (action instanceof LocationFailureEvent) {
            // copy current state
            return current_state.copy(false, false, null, ((LocationFailureEvent) action).getError());
        } else {
            return current_state;
        }
    }
}
