/*
 * Holds one login snapshot for an org.rekotlin store, with the two load flags and the last error;
 * changes go through copy, which needs all three values.
 */
package com.privalio.state2;

import kotlin.jvm.internal.Intrinsics;

public final class LoginState implements org.rekotlin.StateType {

    private final boolean loading;
    private final boolean loaded;
    private final Throwable error;

    public LoginState(boolean loading, boolean loaded, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.error = error;
    }

    public final LoginState copy(boolean loading, boolean loaded, Throwable error) {
        return new LoginState(loading, loaded, error);
    }

    public final Throwable getError() {
        return this.error;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true for the same instance; otherwise both flags must match, and the errors must
        // either both be null or be the same Throwable instance.
        if (this != obj) {
            if (obj instanceof LoginState) {
                LoginState loginState = (LoginState) obj;
                if ((this.loading == loginState.loading) && (this.loaded == loginState.loaded) && Intrinsics.areEqual(this.error, loginState.error)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        boolean loading = this.loading;
        // Ends as loaded ? 1 : 0, since the starting 1 is cleared to 0 when loaded is false.
        int loadedHash = 1;
        int loadingHash = loading ? 1 : 0;
        int afterLoading = loadingHash * 31;
        boolean loaded = this.loaded;
        if (!loaded) {
            loadedHash = loaded ? 1 : 0;
        }
        int afterLoaded = (afterLoading + loadedHash) * 31;
        Throwable error = this.error;
        // Example: loading true, loaded false and no error give (31 + 0) * 31 = 961.
        return afterLoaded + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LoginState(loading=" + this.loading + ", loaded=" + this.loaded + ", error=" + this.error + ")";
    }
}
