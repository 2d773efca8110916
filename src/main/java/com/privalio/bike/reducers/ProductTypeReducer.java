/*
 * Maps subscription actions onto the bike subscription state: a timeout starts loading, a loaded
 * action stores the product types, and a share failure stores its error, each built with defaults
 * from the current state.
 */
package com.privalio.bike.reducers;

import com.privalio.actions.ProductTypesLoadedAction;
import com.privalio.actions.ShareFailureAction;
import com.privalio.actions.TimeoutAction;
import com.privalio.state2.BikeSubscriptionState;
import com.privalio.state2.BikeSubscriptionStateFactory;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;

import java.util.List;
import org.rekotlin.Action;

public final class ProductTypeReducer {

    public static final BikeSubscriptionState reduce(Action action, BikeSubscriptionState state) {
        BikeSubscriptionState result = state == null ? BikeSubscriptionStateFactory.create() : state;

        // The product types and the error stay null unless an action supplies them, so each branch
        // passes null for the fields it does not set.
        List<CTProductTypeModel> productTypes = null;
        Throwable e = null;

        // mask bits mark the fields that keep their default values
        if (action instanceof TimeoutAction) {
            // A timeout marks the slice as loading and passes no product types or error.
            return BikeSubscriptionState.copyWithDefaults(result, true, false, productTypes, e, 4, null);
        }
        if (action instanceof ProductTypesLoadedAction) {
            return BikeSubscriptionState.copyWithDefaults(result, false, true,
                    ((ProductTypesLoadedAction) action).getProductTypes(), e, 8, null);
        }
        if (action instanceof ShareFailureAction) {
            // On failure no product types are passed, only the action's error.
            return BikeSubscriptionState.copyWithDefaults(result, false, false, productTypes,
                    ((ShareFailureAction) action).getError(), 4, null);
        }
        // Other actions leave the slice untouched.
        return result;
    }
}
