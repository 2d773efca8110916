package com.privalio.troubleshooting.model.type;

/**
 * Enum class which contains different types of system checks.
 */
public enum SystemCheckType {
  /**
   * Individual system checks that can be run.
   */
  Internet,
  Bluetooth,
  Permission,
  AppVersion,
  System,
  LastGPS,
  LastConnection,
  EbikeBattery,
  GPSBattery
}
