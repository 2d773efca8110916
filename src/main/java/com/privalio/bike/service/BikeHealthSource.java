/*
 * Contract for any provider of health items, keyed by an int and delivered as an Observable list.
 */
package com.privalio.bike.service;

import com.privalio.ctkit.sdk.data.CTBikeHealthModel;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface BikeHealthSource {
    Observable<ArrayList<CTBikeHealthModel>> fetchBikeHealthItems(int i);
}
