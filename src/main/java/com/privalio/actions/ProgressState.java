package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Nothing in this class assigns done or progress, so they stay false and 0.
 */
public final class ProgressState implements Action {
    private boolean done;
    private int progress;

    public final int getProgress() {
        return this.progress;
    }

    public final boolean isDone() {
        return this.done;
    }
}
