/*
 * Action carrying an int retry count, stored unchecked, so negatives pass through.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class RetriesEvent implements Action {
    private final int retries;

    public RetriesEvent(int retries) {
        this.retries = retries;
    }

    public final int getRetries() {
        return this.retries;
    }
}
