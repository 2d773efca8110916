package com.privalio.troubleshooting.view;

import android.view.View;

/**
 * Receives clicks for a specific view.
 */
public interface ClickListener {

  /**
   * Click listener function for a specific view.
   *
   * @param view the view the listener is configured for
   */
  void onViewClicked(View view);
}
