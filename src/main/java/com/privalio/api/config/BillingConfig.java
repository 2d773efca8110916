/*
 * Keeps one process-wide billing API setup: the companion's configure() stores client credentials
 * in a SharedPreferences-backed store, builds a RestClient on it and creates the
 * CntSubscriptionCalls proxy. It also remembers the billing provider string. All companion
 * accessors read the static instance; getProvider() and getCalls() throw until configure() has
 * run, while isConfigured() only reports the state.
 */
package com.privalio.api.config;

import android.content.Context;

import com.privalio.network.client.RestClient;
import com.privalio.ctkit.networking.oauth.store.SharedPrefsCredentialStore;
import com.privalio.ctkit.sdk.calls.CntSubscriptionCalls;

/**
 * Start BillingConfig.configure()
 */
public final class BillingConfig {
    public static final Companion companion = new Companion();
    private RestClient client;
    private String provider;
    private CntSubscriptionCalls calls;
    private static BillingConfig instance;

    /**
     * No token provider is set on this client, unlike the activity-center and content configs; it
     * works only from the client ID and secret written into the store.
     */
    private BillingConfig(Context ctx, String clientID, String clientSecret, String baseUrl, String provider) {
        SharedPrefsCredentialStore store = new SharedPrefsCredentialStore(ctx);
        store.setClientCredentials(clientID, clientSecret);

        // The provider is kept only so getProvider() can hand it back; nothing in construction
        // reads it.
        this.provider = provider;
        // Runs before this config's own client is built; it is a no-op if RestClient already
        // reports the shared client as initialized.
        DeviceHeadersClient.companion.initialize(store, baseUrl, ctx);
        client = new RestClient(store, baseUrl, false);
        calls = client.create(CntSubscriptionCalls.class);
        // Published only once setup has finished, so a failed setup leaves configure() open.
        instance = this;
    }

    public final String getProvider() {
        return provider;
    }

    private static BillingConfig getInstance() {
        return instance;
    }

    public final CntSubscriptionCalls getCalls() {
        return calls;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Do not skip this step. Everything in this SDK wil MIS-behave if you do not initialize it.
         * @param ctx your activities application context
         * @param provider the billing provider
         */
        public final BillingConfig configure(Context ctx, String clientID, String clientSecret, String baseUrl, String provider) {
            // A second configure() throws while an instance exists, so the first credentials and
            // provider stay in effect.
            if (getInstance() != null) {
                throw new RuntimeException("Another instance of CTBilling is still available. Either call getInstance() or onDestroy() before calling configure()");
            }
            new BillingConfig(ctx, clientID, clientSecret, baseUrl, provider);
            return getInstance();
        }

        public final BillingConfig getInstance() {
            return BillingConfig.getInstance();
        }

        public final void requireConfigured() {
            if (getInstance() == null) {
                throw new RuntimeException("CTBilling is not yet configured, call configure before using the rest calls");
            }
        }

        /**
         * Lets callers test for setup without catching the exception that requireConfigured()
         * throws.
         */
        public final boolean isConfigured() {
            return getInstance() != null;
        }

        /**
         * Throws with the not-configured message when configure() has not run, so the instance
         * read below is never null.
         */
        public final String getProvider() {
            requireConfigured();
            BillingConfig instance = getInstance();
            return instance.getProvider();
        }

        public final CntSubscriptionCalls getCalls() {
            requireConfigured();
            BillingConfig instance = getInstance();
            return instance.getCalls();
        }
    }

}
