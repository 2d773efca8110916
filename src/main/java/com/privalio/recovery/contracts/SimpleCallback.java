/*
 * Two-step callback marking the start and end of an operation.
 */
package com.privalio.recovery.contracts;

public interface SimpleCallback {

    public void onStart();

    public void onDone();
}
