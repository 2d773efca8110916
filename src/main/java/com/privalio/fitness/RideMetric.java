/*
 * Names the three ride figures that GoogleFitSync turns into Fit data sets.
 */
package com.privalio.fitness;

public enum RideMetric {
    Calories, Distance, Speed
}
