package com.privalio.troubleshooting.view;

import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;
import com.privalio.troubleshooting.model.type.CheckState;
import com.privalio.troubleshooting.model.type.HelpAction;
import com.privalio.troubleshooting.model.type.ItemSource;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Main troubleshooting screen showing loading, statuses and items grouped by ItemSource.
 */
public interface TroubleshootingView {

  /**
   * Updates view with a message.
   *
   * @param message the message to display.
   */
  void showMessage(String message);

  /**
   * Sets the view to display a loading indicator.
   */
  void showLoading();

  /**
   * Sets the view to remove the loading indicator.
   */
  void hideLoading();

  /**
   * Shows a refreshing message.
   */
  void showRefreshing();

  /**
   * Removes the refreshing message.
   */
  void hideRefreshing();

  /**
   * Show an empty state if no troubleshooting items could be found.
   */
  void showEmptyState();

  /**
   * Open either FAQ or error page.
   *
   * @param helpAction the HelpAction specifying which should be opened.
   */
  void openHelp(HelpAction helpAction);

  /**
   * Update to inform about the statuses of the different types of checks.
   *
   * @param checkStatus the updated map holding the status per check type.
   */
  void showStatuses(HashMap<ItemSource, CheckState> checkStatus);

  /**
   * Update with a map of troubleshooting items per item type.
   *
   * @param activeItems the map holding the troubleshooting items per item type.
   */
  void showItems(HashMap<ItemSource, ArrayList<TroubleshootingItemModel>> activeItems);
}
