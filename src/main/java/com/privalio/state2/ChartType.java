package com.privalio.state2;

/**
 * Chart type indicates which of the four types is currently displayed.
 */
public enum ChartType {

    /** We are displaying the calories chart */
    CALORIES,

    /** We are displaying the distance chart */
    DISTANCE,

    /** We are displaying the speed chart */
    SPEED,

    /** We are displaying the co2 chart */
    CO2;

}
