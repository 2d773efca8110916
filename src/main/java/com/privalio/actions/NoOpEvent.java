/*
 * Action with no state; every instance carries the same empty payload.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class NoOpEvent implements Action {
    public NoOpEvent(Throwable e) {
    }
}
