/*
 * Application subclass that gives BaseApplication one AxaServerConfig, created with the
 * application, as its server configuration.
 */
package com.privalio.axa;

import com.privalio.base.BaseApplication;
import com.privalio.base.ServerConfig;

public final class AxaApplication extends BaseApplication {

    private final ServerConfig config = new AxaServerConfig();

    @Override
    protected ServerConfig getConfig() {
        return config;
    }
}
