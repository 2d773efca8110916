/*
 * Four connection kinds: Connected, BleBike, NotConnected and ck100.
 */
package com.privalio.state;

public enum ConnectionType {
    Connected,
    BleBike,
    NotConnected,
    ck100
}
