/*
 * Five possible outcomes of a bike search, from none to many.
 */
package com.privalio.registration.states;

public enum BikeSearchResult {
    NoBike,
    OneBikeFound,
    ManyBikes,
    WrongBike,
    StillNoBikesFound
}
