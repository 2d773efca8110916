/*
 * Groups three sub-states of one screen (bike state, bike features and dealer list) into a single
 * org.rekotlin state that has getters only. It does not override equals or hashCode, so two
 * instances compare by identity even when their parts are equal.
 */
package com.privalio.state2;

public final class BikeScreenState implements org.rekotlin.StateType {

    private final BikeStateModelState bikeState;
    private final BikeFeaturesState bikeFeaturesState;
    private final DealerListState dealerListState;

    public BikeScreenState(BikeStateModelState bikeStateModelState, BikeFeaturesState bikeFeaturesState,
            DealerListState dealerListState) {
        this.bikeState = bikeStateModelState;
        this.bikeFeaturesState = bikeFeaturesState;
        this.dealerListState = dealerListState;
    }

    public final BikeFeaturesState getBikeFeaturesState() {
        return this.bikeFeaturesState;
    }

    public final BikeStateModelState getBikeState() {
        return this.bikeState;
    }

    public final DealerListState getDealerListState() {
        return this.dealerListState;
    }
}
