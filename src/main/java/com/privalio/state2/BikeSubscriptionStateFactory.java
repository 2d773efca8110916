/*
 * Builds the starting state: idle flags, an empty product-type list and no error.
 */
package com.privalio.state2;

import java.util.ArrayList;

public final class BikeSubscriptionStateFactory {
    public static final BikeSubscriptionState create() {
        return new BikeSubscriptionState(false, false, new ArrayList(),  null);
    }
}
