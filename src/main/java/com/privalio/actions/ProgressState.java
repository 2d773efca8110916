package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Asks BikeStateMiddleware to switch a bike on or off: progress is the bike id, done the
 * powered-on flag.
 */
public final class ProgressState implements Action {
    private final boolean done;
    private final int progress;

    public ProgressState(int progress, boolean done) {
        this.progress = progress;
        this.done = done;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final boolean isDone() {
        return this.done;
    }
}
