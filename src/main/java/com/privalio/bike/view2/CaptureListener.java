/*
 * Single callback that receives a message string to show.
 */
package com.privalio.bike.view2;

public interface CaptureListener {
    void showMessage(String message);
}
