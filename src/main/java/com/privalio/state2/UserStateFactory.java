package com.privalio.state2;

import com.privalio.ctkit.sdk.data.User;

/**
 * Factory class to initialize or reset the user state.
 * It contains nothing by default, not loading or loaded yet.
 */
public final class UserStateFactory {
    public static final UserState create() {
        final boolean loading = false;
        final boolean loaded = false;
        final User user = null;
        final Throwable error = null;
        return new UserState(loading, loaded, user, error);
    }
}
