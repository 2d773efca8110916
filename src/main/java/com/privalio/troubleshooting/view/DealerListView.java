package com.privalio.troubleshooting.view;

/**
 * View showing a dealer list or one dealer's details.
 */
public interface DealerListView {

  /**
   * Updates the view to show a list of dealers, containing 1 or more.
   */
  void showDealers();

  /**
   * Updates the view to display the details of a selected dealer.
   */
  void showDealerDetails();
}
