/*
 * Immutable store state that tracks a password reset request through loading and loaded flags and
 * an optional error; copy returns a new instance with all three values.
 */
package com.privalio.state2;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordResetState implements org.rekotlin.StateType {
    private final boolean loading;
    private final boolean loaded;
    private final Throwable error;

    public PasswordResetState(boolean loading,
                              boolean loaded,
                              Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.error = error;
    }

    public final PasswordResetState copy(boolean loading,
                                         boolean loaded,
                                         Throwable error) {
        return new PasswordResetState(loading, loaded, error);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PasswordResetState) {
                PasswordResetState that = (PasswordResetState)other;
                // Throwable does not override equals, so unless a subclass does, two errors match
                // only when they are the same object.
                if (this.loading == that.loading && this.loaded == that.loaded && Intrinsics.areEqual(this.error, that.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int result = this.loading ? 1 : 0;
        // Example: loading true, loaded false and no error give (1*31+0)*31+0 = 961.
        return (result * 31 + (this.loaded ? 1 : 0)) * 31 + (this.error != null ? this.error.hashCode() : 0);
    }

    public String toString() {
        return "PasswordResetState(loading=" + this.loading + ", loaded=" + this.loaded + ", error=" + this.error + ")";
    }
}
