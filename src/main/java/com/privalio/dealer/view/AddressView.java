/*
 * Receives a title and an address string to display together.
 */
package com.privalio.dealer.view;

public interface AddressView {
   void showAddress(String title, String address);
}
