/*
 * Declares the callback a view implements to display a single dealer.
 */
package com.privalio.troubleshooting.view;

import com.privalio.ctkit.sdk.data.Dealer;

public interface DealerView {
  void showDealer(Dealer dealer);
}
