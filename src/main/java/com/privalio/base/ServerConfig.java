/*
 * Default server settings: each URL getter passes its key and default to url, so a system property
 * can replace it, and region-based hosts use getRegion, axa unless a subclass overrides it.
 */
package com.privalio.base;

public class ServerConfig {

    /**
     * A run or test points a host at a local stand-in with the system property
     * privalio.url.KEY; without it the given URL stays.
     */
    public static String url(String key, String url) {
        // For example, with privalio.url.api unset, getApiUrl returns its default with axa as the
        // first host label; once set, the property replaces the whole URL, region included.
        return System.getProperty("privalio.url." + key, url);
    }

    public String getAccountUrl() {
        return url("account", "https://" + getRegion() + ".account.example");
    }

    public String getActivityCenterUrl() {
        return url("activitycenter", "https://api.activity-center.example/");
    }

    public String getClientId() {
        return "YOUR_CLIENT_ID";
    }

    public String getClientSecret() {
        return "YOUR_CLIENT_SECRET";
    }

    public String getContentUrl() {
        return url("content", "https://api.content.example/");
    }

    public String getApiUrl() {
        return url("api", "https://" + getRegion() + ".api.bike.example/");
    }

    public String getIdsUrl() {
        return url("ids", "https://api.ids.example");
    }

    public String getLoginUrl() {
        return url("login", "https://login.ids.example/login");
    }

    /**
     * Feeds the account, API and webshop hosts.
     */
    public String getRegion() {
        return "axa";
    }

    public String getCbUrl() {
        return url("cb", "https://api.cb.example/");
    }

    public String getWebshopUrl() {
        return url("webshop", "https://" + getRegion() + "-webshop.login.example");
    }
}
