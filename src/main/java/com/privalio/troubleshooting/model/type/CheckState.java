package com.privalio.troubleshooting.model.type;

/**
 * Enum class which contains the different check statuses.
 */
public enum CheckState {
  /**
   * Progress or outcome of a check group.
   */
  Paused,
  Queued,
  Ok,
  IssuesFound,
  Checking,
  NotStarted,
  ApiError
}
