/*
 * Twelve constants naming bike states, such as Connected, Locked and SwitchedOn.
 */
package com.privalio.state;

public enum BikeStatus {
    Connected,
    Searching,
    BleOff,
    BleNotFound,
    BikeNotFound,
    Connecting,
    Disconnected,
    Unset,
    Locked,
    Unlocked,
    SwitchedOn,
    SwitchedOff
}
