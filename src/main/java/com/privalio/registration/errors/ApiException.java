/*
 * Error carrying a translation key and a fallback description: ApiErrorMapper builds it and
 * localize resolves its text. As a Throwable it can travel through RxJava error channels.
 */
package com.privalio.registration.errors;

import com.privalio.ctkit.sdk.errorhandling.CTErrorProtocol;
import com.privalio.registration.enums.ErrorCategory;

public final class ApiException extends Throwable implements CTErrorProtocol, TranslatableApiError {
    private String description;
    private String translationKey;

    public ApiException(int code, String translationKey, String description, ErrorCategory type) {
        this.translationKey = translationKey;
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final String getTranslationKey() {
        return translationKey;
    }
}
