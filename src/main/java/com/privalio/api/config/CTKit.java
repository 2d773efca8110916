/*
 * Singleton whose only method forwards to KitConfig.getRestCalls, so callers get the rest calls
 * without referring to KitConfig.
 */
package com.privalio.api.config;

import com.privalio.ctkit.sdk.calls.CntRestCalls;

/**
 * Entry point of the backend SDK for the repositories: hands out the rest calls of the configured
 * KitConfig. KitConfig.configure() must have run first, otherwise getRestCalls() throws.
 */
public final class CTKit {
    /**
     * Holds no state; the static getRestCalls does all the work.
     */
    public static final CTKit INSTANCE = new CTKit();

    private CTKit() {
    }

    public static CntRestCalls getRestCalls() {
        return KitConfig.getRestCalls();
    }
}
