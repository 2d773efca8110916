/*
 * Called when one option row is tapped; it takes no arguments.
 */
package com.privalio.settings.contract;

public interface OptionTapListener {
   void onTap();
}
