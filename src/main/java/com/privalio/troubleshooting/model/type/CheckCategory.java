package com.privalio.troubleshooting.model.type;

/**
 * Enum class which contains the different categories a check can belong to.
 */
public enum CheckCategory {
  /**
   * Category deciding how a check is handled and shown.
   */
  Regular,
  Internet,
  Bluetooth,
  Permission,
  Update,
  ShowDealers,
  ShowDealer,
  Faq
}
