package com.privalio.base;

/**
 * Default endpoints and credentials; the URLs for account, API and webshop are built from
 * getRegion, so overriding it changes all three.
 */
public class ServerConfig {

    public String getAccountUrl() {
        return "https://" + getRegion() + ".account.example";
    }

    public String getActivityCenterUrl() {
        return "https://api.activity-center.example/";
    }

    public String getClientId() {
        return "YOUR_CLIENT_ID";
    }

    public String getClientSecret() {
        return "YOUR_CLIENT_SECRET";
    }

    public String getContentUrl() {
        return "https://api.content.example/";
    }

    public String getApiUrl() {
        return "https://" + getRegion() + ".api.bike.example/";
    }

    public String getIdsUrl() {
        return "https://api.ids.example";
    }

    public String getLoginUrl() {
        return "https://login.ids.example/login";
    }

    public String getRegion() {
        return "axa";
    }

    public String getCbUrl() {
        return "https://api.cb.example/";
    }

    public String getWebshopUrl() {
        return "https://" + getRegion() + "-webshop.login.example";
    }
}
