// Stand-in for MPAndroidChart (not served here): only what the app calls.
package com.github.mikephil.charting.components;

/** A vertical axis, on the chart's left or right. */
public class YAxis extends AxisBase {
    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency axisDependency;

    public YAxis(AxisDependency position) {
        this.axisDependency = position;
    }
}
