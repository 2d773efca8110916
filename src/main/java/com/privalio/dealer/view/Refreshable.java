/*
 * Single-method contract for anything that can be asked to refresh.
 */
package com.privalio.dealer.view;

public interface Refreshable {
   void refresh();
}
