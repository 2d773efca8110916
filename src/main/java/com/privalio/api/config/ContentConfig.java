/*
 * Keeps one process-wide content API setup: the companion's configure() builds a RestClient on a
 * session credential store, attaches a JWT token loader and creates the CTContentApiCalls proxy.
 * The static instance is the state that getCalls() and getClient() read, and both throw until
 * configure() has run. A second configure() throws while an instance is held.
 */
package com.privalio.api.config;

import android.content.Context;

import com.privalio.network.client.RestClient;
import com.privalio.ctkit.networking.oauth.store.SessionCredentialStore;
import com.privalio.ctkit.networking.oauth.flow.JwtOauthLoader;
import com.privalio.ctkit.sdk.calls.CTContentApiCalls;

/**
 * Start ContentConfig.configure()
 */
public final class ContentConfig {
    public static final Companion companion = new Companion();
    private RestClient client;
    private CTContentApiCalls calls;
    private static ContentConfig instance;

    /**
     * Same wiring as the activity-center config except for the boolean passed to JwtOauthLoader;
     * the store is shared by the client, the token loader and the device-headers setup.
     */
    private ContentConfig(Context ctx, String baseUrl) {
        SessionCredentialStore store = new SessionCredentialStore();
        client = new RestClient(store, baseUrl, false);
        // Sets up the shared device-headers client only when none is reported yet, so this baseUrl
        // reaches it only if this config runs first.
        DeviceHeadersClient.companion.initialize(store, baseUrl, ctx);
        client.setTokenProvider(new JwtOauthLoader(store, false));
        calls = client.create(CTContentApiCalls.class);
        // Published only once setup has finished, so a failed setup leaves configure() open.
        instance = this;

    }

    private static ContentConfig getInstance() {
        return instance;
    }

    public final CTContentApiCalls getCalls() {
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
        public final ContentConfig configure(Context ctx, String baseUrl) {
            // Guards against rebuilding: an existing instance makes configure() throw instead of
            // swapping clients.
            if (getInstance() != null) {
                throw new RuntimeException("Another instance of CTContent is still available. Either call getInstance() or onDestroy() before calling configure()");
            }
            new ContentConfig(ctx, baseUrl);
            return getInstance();
        }

        public final ContentConfig getInstance() {
            return ContentConfig.getInstance();
        }

        public final void requireConfigured() {
            if (getInstance() == null) {
                throw new RuntimeException("CTContent is not yet configured, call configure before using the rest calls");
            }
        }

        /**
         * Checks configuration first, so calling this before configure() throws the message above
         * rather than failing on a null instance.
         */
        public final CTContentApiCalls getCalls() {
            requireConfigured();
            ContentConfig instance = getInstance();
            return instance.getCalls();
        }

        public final RestClient getClient() {
            requireConfigured();
            ContentConfig instance = getInstance();
            return instance.getClient();
        }
    }
}
