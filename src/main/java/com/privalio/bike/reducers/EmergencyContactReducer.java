/*
 * Reducer for the emergency-contact invite state. Each call returns a new state copied from the
 * previous one, or the initial state when there is none. copy always takes two flags, then the
 * contact, then the error. The first flag is set while a request runs, and the second after a
 * result arrived. The throwable action and the confirm failure both fall through to one shared
 * return that keeps the contact and stores the error.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.BikeLoadedAction;
import com.privalio.actions.ConfirmFailureEvent;
import com.privalio.bike.actions.EmergencyContactUpdateAction;
import com.privalio.actions.InviteAcceptedEvent;
import com.privalio.actions.InviteReceivedEvent;
import com.privalio.actions.NameHolder;
import com.privalio.actions.PauseEvent;
import com.privalio.actions.RefreshAction;
import com.privalio.actions.ThrowableAction;
import com.privalio.actions.ValidationFailureAction;
import com.privalio.state2.LinkEmergencyContactState;
import com.privalio.state2.LinkEmergencyContactStateFactory;
import com.privalio.ctkit.sdk.data.InviteModel;
import org.rekotlin.Action;

/**
 * Has only the static reduce method.
 */
public final class EmergencyContactReducer {

    /**
     * Returns the next invite state. A null state starts from the initial state, and an unmatched
     * action returns the state unchanged.
     */
    public static final LinkEmergencyContactState reduce(Action action, LinkEmergencyContactState state) {
        // These nulls are the cleared values passed to copy.
        InviteModel invite = null;
        Throwable e = null;
        // For example, a null state with an unmatched action returns a fresh initial state.
        LinkEmergencyContactState result = state == null ? LinkEmergencyContactStateFactory.createInitialState() : state;

        InviteModel invite2;
        Throwable e2;

        if ((action instanceof BikeLoadedAction) || (action instanceof NameHolder)) {
            // Starting a load clears both the invite and the error.
            return result.copy(true, false, invite, e);
        }
        if (action instanceof InviteReceivedEvent) {
            invite2 = ((InviteReceivedEvent) action).getInvite();
            // A received invite becomes the contact, the second flag is set and the error is
            // cleared.
            return result.copy(false, true, invite2, e);
        }
        if (action instanceof ThrowableAction) {
            // The current contact is kept, and the error is taken from the action.
            invite2 = result.getEmergencyContact();
            e2 = ((ThrowableAction) action).getThrowable();
        } else {
            if (action instanceof ValidationFailureAction) {
                // Validation failure keeps the current contact and records the error.
                return result.copy(false, false, result.getEmergencyContact(), ((ValidationFailureAction) action).getError());
            }
            if (action instanceof InviteAcceptedEvent) {
                invite2 = ((InviteAcceptedEvent) action).getInvite();
                // An accepted invite replaces the contact and clears any error.
                return result.copy(false, true, invite2, e);
            } else {
                if (action instanceof EmergencyContactUpdateAction) {
                    // The update keeps the contact, sets the first flag and clears the error.
                    return result.copy(true, false, result.getEmergencyContact(), e);
                }
                if (action instanceof PauseEvent) {
                    // Pause marks the state as loaded but clears the invite.
                    return result.copy(false, true, invite, e);
                }
                if (action instanceof ConfirmFailureEvent) {
                    // For example, with contact C and error X this ends in copy(false, false, C,
                    // X).
                    invite2 = result.getEmergencyContact();
                    e2 = ((ConfirmFailureEvent) action).getError();
                } else {
                    if (action instanceof RefreshAction) {
                        // Refresh discards everything and returns a brand-new initial state.
                        return LinkEmergencyContactStateFactory.createInitialState();
                    }
                    // An unmatched action returns the same instance, unchanged.
                    return result;
                }
            }
        }
        // Shared tail for the throwable action and the confirm failure: it keeps the contact and
        // stores the error.
        return result.copy(false, false, invite2, e2);
    }
}
