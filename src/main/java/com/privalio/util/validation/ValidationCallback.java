/*
 * Receives the result of each validation run: true when every rule passed.
 */
package com.privalio.util.validation;

public interface ValidationCallback {
    void onValidationChanged(boolean isValid);
}
