/*
 * Contract for reporting either an OK status or a failure status.
 */
package com.privalio.registration.view;

public interface StatusView {
    void showStatusOk();

    void showStatusFailure();
}
