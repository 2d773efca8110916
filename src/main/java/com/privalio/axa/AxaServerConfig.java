/*
 * Adds nothing to ServerConfig, so every URL, credential and region default is inherited.
 */
package com.privalio.axa;

import com.privalio.base.ServerConfig;

public final class AxaServerConfig extends ServerConfig {
}
