package com.privalio.troubleshooting.model.type;

/**
 * Enum class which contains the different data types to perform checks on.
 */
public enum ItemSource {
  /**
   * Origin of a troubleshooting item or check group.
   */
  Device,
  System,
  Bike
}
