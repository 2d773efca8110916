package com.privalio.state2;

/**
 * Factory class to initialize or reset the theft case state.
 * It contains nothing by default, not loading or loaded yet.
 */
public final class TheftCaseStateFactory {
    /**
     * A null theftCase and a null error mark a reset state with no data yet.
     */
    public static final TheftCaseState create() {
        return new TheftCaseState(false, false, null, null);
    }
}
