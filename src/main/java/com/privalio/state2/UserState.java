/*
 * Holds one immutable snapshot of a user request for the rekotlin store: loading and loaded flags,
 * the user and any error, with no null checks. copy returns a new instance built from its
 * arguments alone, and equals and hashCode compare all four fields.
 */
package com.privalio.state2;

import com.privalio.ctkit.sdk.data.User;

import kotlin.jvm.internal.Intrinsics;

public final class UserState implements org.rekotlin.StateType {

    private final Throwable error;

    private final boolean loading;

    private final boolean loaded;

    private final User user;

    public UserState(final boolean loading, final boolean loaded, final User user, final Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.user = user;
        this.error = error;
    }

    /**
     * Takes every value from its arguments, so to change one field a caller must pass the others
     * through from this state.
     */
    public final UserState copy(final boolean loading, final boolean loaded, final User user, final Throwable error) {
        return new UserState(loading, loaded, user, error);
    }

    public final boolean getLoaded() {
        return loaded;
    }

    public final User getUser() {
        return user;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof UserState) {
                final UserState other = (UserState) o;
                if (loading == other.loading && loaded == other.loaded && Intrinsics.areEqual(user, other.user) && Intrinsics.areEqual(error, other.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31; a state with both flags false
        // and both references null hashes to 0.
        int result = loading ? 1 : 0;
        result = result * 31 + (loaded ? 1 : 0);
        result = result * 31 + (user != null ? user.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UserState(loading=" + loading + ", loaded=" + loaded + ", user=" + user + ", error=" + error + ")";
    }
}
