/*
 * Maps feature actions onto the bike features slice: a token action starts loading and clears the
 * features, a loaded action stores them, a failure clears them and stores the error, and an open
 * action resets the slice.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.FeaturesLoadedAction;
import com.privalio.actions.OpenAction;
import com.privalio.actions.RemoveFailureAction;
import com.privalio.actions.TokenAction;
import com.privalio.state2.BikeFeaturesState;
import com.privalio.state2.BikeFeaturesStateFactory;
import org.rekotlin.Action;

public final class LoadingStateReducer {
    public static final BikeFeaturesState reduce(Action action, BikeFeaturesState state) {
        BikeFeaturesState result = state == null ? BikeFeaturesStateFactory.createInitialState() : state;
        if (action instanceof TokenAction) {
            // The features are cleared while loading, so no stale list remains during the request.
            return result.copy(true, false, null, null);
        }
        if (action instanceof FeaturesLoadedAction) {
            return result.copy(false, true, ((FeaturesLoadedAction) action).getFeatures(), null);
        }
        if (action instanceof RemoveFailureAction) {
            return result.copy(false, false, null, ((RemoveFailureAction) action).getError());
        }
        if (action instanceof OpenAction) {
            // Resets the slice regardless of what is loaded.
            return BikeFeaturesStateFactory.createInitialState();
        }
        return result;
    }
}
