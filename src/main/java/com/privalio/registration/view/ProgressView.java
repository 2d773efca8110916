/*
 * Shows or hides a progress indicator through one boolean setter.
 */
package com.privalio.registration.view;

public interface ProgressView {
    void setProgressVisible(boolean visible);
}
