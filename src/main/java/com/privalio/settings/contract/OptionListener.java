/*
 * Receives the tag of the option that the user picked.
 */
package com.privalio.settings.contract;

public interface OptionListener {
   void onOptionSelected(String tag);
}
