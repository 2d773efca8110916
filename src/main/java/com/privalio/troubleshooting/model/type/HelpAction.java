package com.privalio.troubleshooting.model.type;

/**
 * Enum class which contains the different actions a user can perform to get help.
 */
public enum HelpAction {
  /**
   * Ways the user can be pointed to help.
   */
  ContactDealer,
  FindDealer,
  Faq,
  Errors
}
