/*
 * ErrorHandlingUtil.getErrorMessage reads this and shows its default message when
 * getTranslationKey returns null.
 */
package com.privalio.ctkit.sdk.errorhandling;

/**
 * An error the backend reported in a form the app understands: the translation key names the
 * string resource to show (for example "ctkit.error.no-internet"), the description is the
 * server's plain text.
 */
public interface CTErrorProtocol {
    String getTranslationKey();

    String getDescription();
}
