/*
 * Replaces the dashboard state's target with the one from a target-holder action and returns the
 * state unchanged for anything else.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.TargetHolder;
import com.privalio.state2.DashboardState;
import com.privalio.state2.DashboardStateFactory;
import org.rekotlin.Action;

public final class SelectionReducer {
    public static final DashboardState reduce(Action action, DashboardState state) {
        DashboardState result = state == null ? DashboardStateFactory.create() : state;
        if (action instanceof TargetHolder) {
            return result.copy(((TargetHolder) action).getTarget());
        }
        return result;
    }
}
