/*
 * Two configuration keys, each holding the lowercase string name that getConfigName returns.
 */
package com.privalio.state;

public enum ConfigKey {
    FEATURES("features"),
    FAQ_URL("faq_url");
    
    private final String configName;

    ConfigKey(String configName) {
        this.configName = configName;
    }

    public final String getConfigName() {
        return this.configName;
    }
}
