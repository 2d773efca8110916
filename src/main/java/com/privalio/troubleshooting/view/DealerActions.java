package com.privalio.troubleshooting.view;

/**
 * View that can be told to refresh.
 */
public interface DealerActions {

  /**
   * Updates the view to refresh.
   */
  void refresh();
}
