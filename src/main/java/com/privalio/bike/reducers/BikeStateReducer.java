/*
 * Maps bike-state actions onto the bike state slice: two actions start loading, a bike-state
 * action stores the model, two failures store their error, a resume resets the slice, and other
 * actions return it unchanged.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.BatteryLevelAction;
import com.privalio.actions.BikeStateAction;
import com.privalio.actions.GeneralFailureAction;
import com.privalio.actions.ResumeAction;
import com.privalio.actions.ShareFailureEvent;
import com.privalio.actions.TitleState;
import com.privalio.state2.BikeStateModelState;
import com.privalio.state2.BikeStateModelStateFactory;
import org.rekotlin.Action;

public final class BikeStateReducer {
    public static final BikeStateModelState reduce(Action action, BikeStateModelState state) {
        BikeStateModelState result = state == null ? BikeStateModelStateFactory.create() : state;
        if (action instanceof BatteryLevelAction) {
            // A battery-level request drops both the stored model and any error while loading.
            return result.copy(true, false, null, null);
        }
        if (action instanceof GeneralFailureAction) {
            // A failure keeps the last known model so it can still be shown next to the error.
            return result.copy(false, false, result.getStateModel(), ((GeneralFailureAction) action).getError());
        }
        if (action instanceof ResumeAction) {
            // Resume starts over from a fresh state rather than copying the current one.
            return BikeStateModelStateFactory.create();
        }
        if (action instanceof BikeStateAction) {
            return result.copy(false, true, ((BikeStateAction) action).getBikeState(), null);
        }
        if (action instanceof TitleState) {
            // Unlike the battery-level request, this marks loading but keeps the model.
            return result.copy(true, false, result.getStateModel(), null);
        }
        if (action instanceof ShareFailureEvent) {
            return result.copy(false, false, result.getStateModel(), ((ShareFailureEvent) action).getError());
        }
        return result;
    }
}
