/*
 * Contract for a backend error that offers a translation key and a readable description.
 */
package com.privalio.registration.errors;

/**
 * A mapped backend error as the registration screens receive it; ApiErrorMapper.toApiError
 * produces these as ApiException.
 */
public interface TranslatableApiError {
    String getTranslationKey();

    String getDescription();
}
