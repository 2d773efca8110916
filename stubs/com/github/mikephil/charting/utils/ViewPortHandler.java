// Stand-in for MPAndroidChart (not served here): only what the app calls.
package com.github.mikephil.charting.utils;

/** The chart's drawing area; handed to value formatters, which the app's do not read. */
public class ViewPortHandler {
}
