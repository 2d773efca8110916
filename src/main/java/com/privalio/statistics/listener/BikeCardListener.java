/*
 * Receives a click on a bike's statistics header card.
 */
package com.privalio.statistics.listener;

public interface BikeCardListener {
    void onCardClick();
}
