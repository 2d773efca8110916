/*
 * Single check that reports whether a given password string is acceptable.
 */
package com.privalio.view;

public interface PasswordValidator {
    boolean isValidPassword(String password);
}
