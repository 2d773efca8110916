package com.privalio.registration.errors;

/**
 * A mapped backend error as the registration screens receive it; ApiErrorMapper.toApiError
 * produces these as ApiException.
 */
public interface ApiException2 {
    String getTranslationKey();

    String getDescription();
}
