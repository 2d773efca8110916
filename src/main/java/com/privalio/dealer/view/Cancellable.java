/*
 * Single-method contract for something that can be cancelled.
 */
package com.privalio.dealer.view;

public interface Cancellable {
   void cancel();
}
