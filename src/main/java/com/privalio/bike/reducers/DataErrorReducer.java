/*
 * Reduces actions into a TheftCaseState: a null state is replaced by the factory's initial state,
 * and the first matching instanceof branch picks one copy of it with two flags, a theft case and
 * an error. Selection stores the action's theft case with the second flag set. Case, progress and
 * police-report actions set the first flag and keep the current case. The two failure actions
 * clear both flags and store the action's error, and a connection failure also drops the case.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.PoliceReportAction;
import com.privalio.actions.TheftCaseAction;
import com.privalio.actions.UploadFailureAction;
import com.privalio.actions.ProgressAction;
import com.privalio.actions.ConnectionFailureAction;
import com.privalio.actions.TheftCaseSelectedAction;
import com.privalio.state2.TheftCaseState;
import com.privalio.state2.TheftCaseStateFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

@SuppressWarnings("ConstantConditions")
public final class DataErrorReducer {
    @NotNull
    public static final TheftCaseState reduce(@NotNull Action action, @Nullable TheftCaseState state) {
        // set null state to initial state
        TheftCaseState current_state = state == null
                ? TheftCaseStateFactory.create()
                : state;

        if (action instanceof TheftCaseSelectedAction) {
            // copy current state
            return current_state.copy(false, true, ((TheftCaseSelectedAction) action).getTheftCase(), null);
        } else if (action instanceof TheftCaseAction) {
            // copy current state
            return current_state.copy(true, false, current_state.getTheftCase(), null);
        } else if (action instanceof ProgressAction) {
            // copy current state
            return current_state.copy(true, false, current_state.getTheftCase(), null);
        } else if (action instanceof ConnectionFailureAction) {
            // copy current state
            return current_state.copy(false, false, null, ((ConnectionFailureAction) action).getError());
        } else if (action instanceof UploadFailureAction) {
            // copy current state
            return current_state.copy(false, false, current_state.getTheftCase(), ((UploadFailureAction) action).getError());
        } else if (action instanceof PoliceReportAction) {
            return current_state.copy(true, false, current_state.getTheftCase(), null);
        } else {
            // Unrecognised actions return the same instance, which is the freshly created initial
            // state when the input was null.
            return current_state;
        }
    }
}
