package com.privalio.troubleshooting.view;

/**
 * View able to open the FAQ or the error code overview.
 */
public interface HelpView {

  /**
   * Used to display an information page about how to get help.
   */
  void showFaq();

  /**
   * Used to display an overview of all possible error codes.
   */
  void showErrors();
}
