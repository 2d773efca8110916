/*
 * Pair of hooks that start and stop a sync.
 */
package com.privalio.registration.view;

public interface SyncView {
    void startSync();

    void stopSync();
}
