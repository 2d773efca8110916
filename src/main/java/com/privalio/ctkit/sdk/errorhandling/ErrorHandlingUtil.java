/*
 * Holds static helpers only, and the private constructor keeps the class from being instantiated.
 * parseError hands the throwable to ApiErrorMapper and returns a plain Object, so callers check
 * its type.
 */
package com.privalio.ctkit.sdk.errorhandling;

import android.content.Context;

import com.privalio.registration.errors.ApiErrorMapper;

/**
 * Turns failed calls into CTErrorProtocol values and those into text the user can read.
 */
public final class ErrorHandlingUtil {

    private ErrorHandlingUtil() {
    }

    /**
     * Maps an HTTP error body to its CTErrorProtocol; any other throwable is returned unchanged.
     */
    public static Object parseError(Throwable throwable) {
        return ApiErrorMapper.toApiError(throwable);
    }

    /**
     * Uses the translation key as a string resource name; gives defaultMessage when the key is
     * null or no resource has that name.
     */
    public static String getErrorMessage(Context context, CTErrorProtocol error, String defaultMessage) {
        if (error == null || error.getTranslationKey() == null) {
            return defaultMessage;
        }
        // Resources.getIdentifier returns 0 when no string resource has that name, and that case
        // picks defaultMessage below.
        int resourceIdentifier = context.getResources().getIdentifier(error.getTranslationKey(), "string", context.getPackageName());
        return resourceIdentifier != 0 ? context.getString(resourceIdentifier) : defaultMessage;
    }
}
