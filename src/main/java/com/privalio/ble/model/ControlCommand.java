/*
 * Control commands whose ordinals BleCommandWriter uses as characteristic list indices.
 */
package com.privalio.ble.model;

public enum ControlCommand {
   BikeOnOff,
   LightsOnOff,
   ECULockOnOff,
   ERLLockOnOff,
   ChangeSupportMode,
   DigitalIOOnOff
}
