/*
 * Pairs a rides list state and a bike state in one org.rekotlin state; the constructor takes the
 * rides state first, and equality is by identity.
 */
package com.privalio.state2;

public final class RidesAndBikeState implements org.rekotlin.StateType {

    private final BikeState bikeState;
    private final RidesListState ridesListState;

    public RidesAndBikeState(RidesListState ridesListState, BikeState bikeState) {
        this.bikeState = bikeState;
        this.ridesListState = ridesListState;
    }

    public final BikeState getBikeState() {
        return this.bikeState;
    }

    public final RidesListState getRidesListState() {
        return this.ridesListState;
    }
}
