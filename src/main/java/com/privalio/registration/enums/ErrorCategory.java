/*
 * Groups API errors into basic, auth and validation kinds, each tied to a lowercase label.
 */
package com.privalio.registration.enums;

public enum ErrorCategory {
    BASIC("basic"),
    AUTH("auth"),
    VALIDATION("validation");

    private final String type;

    ErrorCategory(String s) {
        type = s;
    }
}
