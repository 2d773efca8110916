/*
 * Holds the main kit setup: the companion's configure() saves client credentials in a
 * SharedPreferences-backed store, sets up the shared device-headers client and takes the
 * CntRestCalls proxy from RestClient's shared instance. It also owns an in-memory OAuth credential
 * store, which IdsConfig reads from this instance and fills with its own client credentials, so
 * IdsConfig needs KitConfig configured first. Every companion accessor and the static
 * getRestCalls() read the static instance and throw until configure() has run.
 */
package com.privalio.api.config;

import android.content.Context;

import com.privalio.network.client.RestClient;
import com.privalio.ctkit.networking.oauth.store.SharedPrefsCredentialStore;
import com.privalio.ctkit.networking.oauth.store.InMemoryCredentialStore;
import com.privalio.ctkit.sdk.calls.CntRestCalls;

/**
 *
 * Start KitConfig.configure()
 */
public final class KitConfig {
    public static final Companion companion = new Companion();

    private RestClient client;
    private CntRestCalls calls;
    private static KitConfig instance;

    /**
     * Created with each KitConfig and handed out by getOauthConfig(); IdsConfig writes its client
     * ID and secret here and builds its client on it.
     */
    private InMemoryCredentialStore oauthConfig = new InMemoryCredentialStore();

    private KitConfig(Context ctx, String clientID, String clientSecret, String baseUrl) {
        SharedPrefsCredentialStore store = new SharedPrefsCredentialStore(ctx);
        store.setClientCredentials(clientID, clientSecret);
        // The prefs store and baseUrl reach the shared client only if RestClient reports none yet;
        // otherwise the client built by an earlier config is kept.
        DeviceHeadersClient.companion.initialize(store, baseUrl, ctx);
        // Unlike the other configs, no private client is created: the calls come from the shared
        // instance that initialize() set up.
        client = RestClient.Companion.getInstance();
        calls = client.create(CntRestCalls.class);
        // Published only once setup has finished, so a failed setup leaves configure() open.
        instance = this;
    }


    private static KitConfig getInstance() {
        return instance;
    }

    public final InMemoryCredentialStore getOauthConfig() {
        return oauthConfig;
    }

    public final CntRestCalls getCalls() {
        return calls;
    }

    public final RestClient getClient() {
        return client;
    }

    /**
     * The rest calls of the configured instance; throws when configure() has not run yet.
     */
    public static final CntRestCalls getRestCalls() {
        return companion.getCalls();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Do not skip this step. Everything in this SDK wil MIS-behave if you do not initialize it.
         * @param ctx your activities application context
         */
        public final KitConfig configure(Context ctx, String clientID, String clientSecret, String baseUrl) {
            // A second configure() throws while an instance exists, which also keeps the
            // oauthConfig store IdsConfig relies on from being replaced.
            if (getInstance() != null) {
                throw new RuntimeException("Another instance of CTKit is still available. Either call getInstance() or onDestroy() before calling configure()");
            }
            new KitConfig(ctx, clientID, clientSecret, baseUrl);
            return getInstance();
        }

        public final KitConfig getInstance() {
            return KitConfig.getInstance();
        }

        public final void requireConfigured() {
            if (getInstance() == null) {
                throw new RuntimeException("CTKit is not yet configured, call configure before using the rest calls");
            }
        }

        /**
         * Throws with the not-configured message before touching the instance, so calling
         * getRestCalls() too early fails the same way.
         */
        public final CntRestCalls getCalls() {
            requireConfigured();
            KitConfig instance = getInstance();
            return instance.getCalls();
        }

        public final RestClient getClient() {
            requireConfigured();
            KitConfig instance = getInstance();
            return instance.getClient();
        }
    }

}
