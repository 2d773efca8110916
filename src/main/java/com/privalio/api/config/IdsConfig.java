package com.privalio.api.config;

import com.privalio.network.client.RestClient;
import com.privalio.ctkit.networking.oauth.IdsRestCalls;
import com.privalio.ctkit.networking.oauth.store.InMemoryCredentialStore;

/**
 *
 * Start IdsConfig.configure() ONLY AFTER YOU CALLED KITCONFIG.configure() or bad things will happen
 */
public final class IdsConfig {
    public static final Companion companion = new Companion();
    private RestClient client;
    private IdsRestCalls calls;
    private static IdsConfig instance;


    /**
     * Depends on KitConfig already being configured; otherwise kitConfig is null and the next call
     * throws.
     */
    private IdsConfig(String clientId, String clientSecret,
                      String baseUrl) {
        KitConfig kitConfig = KitConfig.companion.getInstance();
        InMemoryCredentialStore oauthStore = kitConfig.getOauthConfig();
        // Writes the credentials into KitConfig's shared store, so both configs see the same
        // values.
        oauthStore.setClientCredentials(clientId, clientSecret);

        // This client gets its own baseUrl and does not use the shared DeviceHeadersClient.
        client = new RestClient(oauthStore, baseUrl, true);
        calls = client.create(IdsRestCalls.class);
        // Published only once setup has finished, so a failed setup leaves configure() open.
        instance = this;
    }

    private static IdsConfig getInstance() {
        return instance;
    }

    public final IdsRestCalls getCalls() {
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
         * @param baseUrl the URL to the IDS api
         */
        public final IdsConfig configure(String clientId, String clientSecret, String baseUrl) {
            // One-shot like the others: nothing shown resets the instance, so a second call always
            // throws.
            if (isConfigured()) {
                throw new RuntimeException("Another instance of IdsService is still available. Either call getInstance() or onDestroy() before calling configure()");
            }
            new IdsConfig(clientId, clientSecret, baseUrl);
            return getInstance();
        }

        public final IdsConfig getInstance() {
            return IdsConfig.getInstance();
        }

        public final void requireConfigured() {
            if (!isConfigured()) {
                throw new RuntimeException("IdsService is not yet configured, call configure before using the rest calls");
            }
        }

        /**
         * Lets callers check state without the exception from requireConfigured().
         */
        public final boolean isConfigured() {
            return getInstance() != null;
        }

        public final IdsRestCalls getCalls() {
            requireConfigured();
            IdsConfig instance = getInstance();
            return instance.getCalls();
        }

        public final RestClient getClient() {
            requireConfigured();
            IdsConfig instance = getInstance();
            return instance.getClient();
        }
    }
}
