/*
 * Single callback that receives an error message string to show.
 */
package com.privalio.bike.view2;

public interface ImageResultListener {
    void showError(String message);
}
