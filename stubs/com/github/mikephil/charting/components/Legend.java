// Stand-in for MPAndroidChart (not served here): only what the app calls.
package com.github.mikephil.charting.components;

/** The chart's legend (only switched on or off by the app). */
public class Legend extends ComponentBase {
}
