// Stand-in for MPAndroidChart (not served here): only what the app calls.
package com.github.mikephil.charting.utils;

/** A point in pixels. The library pools these; this stand-in does not, so recycling is a no-op. */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static void recycleInstance(MPPointF instance) {
    }
}
