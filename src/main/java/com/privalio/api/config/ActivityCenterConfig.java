/*
 * Holds one process-wide activity-center API setup: the companion's configure() runs the private
 * constructor, which builds a RestClient on a session credential store, gives it a JWT token
 * loader and creates the CTActivityCenterCalls proxy from it. The static instance field is the
 * only state the companion's accessors read. configure() must run before getCalls() or
 * getClient(), which throw until then, and a second configure() throws while an instance is still
 * held.
 */
package com.privalio.api.config;

import android.content.Context;

import com.privalio.network.client.RestClient;
import com.privalio.ctkit.networking.oauth.store.SessionCredentialStore;
import com.privalio.ctkit.networking.oauth.flow.JwtOauthLoader;
import com.privalio.ctkit.sdk.calls.CTActivityCenterCalls;

/**
 *
 * Start ActivityCenterConfig.configure()
 */
public final class ActivityCenterConfig {
    public static final Companion companion = new Companion();
    private RestClient client;
    private CTActivityCenterCalls calls;
    private static ActivityCenterConfig instance;

    /**
     * One SessionCredentialStore is handed to this config's own client, to the shared
     * device-headers client and to the token loader.
     */
    private ActivityCenterConfig(Context ctx, String baseUrl) {
        SessionCredentialStore store = new SessionCredentialStore();
        client = new RestClient(store, baseUrl, false);
        // Creates the shared device-headers client only if RestClient does not report one yet, so
        // whichever config reaches initialize first fixes its store and base URL; the client built
        // above stays separate either way.
        DeviceHeadersClient.companion.initialize(store, baseUrl, ctx);
        client.setTokenProvider(new JwtOauthLoader(store, true));
        calls = client.create(CTActivityCenterCalls.class);
        // Published only once setup has finished, so a failed setup leaves configure() open.
        instance = this;

    }

    private static ActivityCenterConfig getInstance() {
        return instance;
    }

    public final CTActivityCenterCalls getCalls() {
        return calls;
    }

    public final RestClient getClient() {
        return client;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Do not skip this step. Everything in this SDK wil MIS-behave if you do not initialize it.
         * @param ctx your activities application context
         */
        public final ActivityCenterConfig configure(Context ctx, String baseUrl) {
            // Makes configure() a one-time call: once instance is set, every later call throws
            // instead of replacing the existing client.
            if (getInstance() != null) {
                throw new RuntimeException("Another instance of CTActivityCenter is still available. Either call getInstance() or onDestroy() before calling configure()");
            }
            new ActivityCenterConfig(ctx, baseUrl);
            return getInstance();
        }

        public final ActivityCenterConfig getInstance() {
            return ActivityCenterConfig.getInstance();
        }

        public final void requireConfigured() {
            if (getInstance() == null) {
                throw new RuntimeException("CTActivityCenter is not yet configured, call configure before using the rest calls");
            }
        }

        /**
         * requireConfigured() throws before instance is dereferenced, so an unconfigured call
         * fails with its message rather than a NullPointerException.
         */
        public final CTActivityCenterCalls getCalls() {
            requireConfigured();
            ActivityCenterConfig instance = getInstance();
            return instance.getCalls();
        }

        public final RestClient getClient() {
            requireConfigured();
            ActivityCenterConfig instance = getInstance();
            return instance.getClient();
        }
    }

}
