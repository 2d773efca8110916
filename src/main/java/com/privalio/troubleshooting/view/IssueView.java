package com.privalio.troubleshooting.view;

/**
 * View controlling how issues are shown, paused or hidden.
 */
public interface IssueView {

  /**
   * Updates view to show there are issues.
   */
  void showIssues();

  /**
   * Updates view to show paused issues.
   */
  void showPausedIssues();

  /**
   * Updates view to hide issues.
   */
  void hideIssues();
}
