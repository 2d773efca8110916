/*
 * Social providers, each exposing its lowercase name through getProvider.
 */
package com.privalio.registration.enums;

public enum SocialProvider {
    FACEBOOK("facebook"),
    GOOGLE("google");

    private final String provider;

    SocialProvider(String s) {
        provider = s;
    }

    public final String getProvider() {
        return provider;
    }
}
