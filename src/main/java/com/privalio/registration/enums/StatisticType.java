/*
 * Three grouping levels for bike statistics, each carrying the lowercase string that is sent to
 * the backend in place of the enum name.
 */
package com.privalio.registration.enums;

/**
 * Grouping of bike statistics as the stats endpoint expects it in its "type" parameter.
 */
public enum StatisticType {
    HOURLY("hourly"),
    DAILY("daily"),
    MONTHLY("monthly");

    private final String apiValue;

    StatisticType(String apiValue) {
        this.apiValue = apiValue;
    }

    /**
     * The value sent to the backend, for example "daily".
     */
    public final String getApiValue() {
        return apiValue;
    }
}
