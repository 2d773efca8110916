/*
 * Holds one shared constant: a single-element array with a theme attribute id.
 */
package com.privalio;

public final class ThemeAttrs {
    // android.R.attr.foreground
    public static final int[] FOREGROUND_ATTRS = new int[]{16843017};
}
