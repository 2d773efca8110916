// Stand-in for the swipe layout library (see SwipeLayout): only what the app calls.
package com.daimajia.swipe.util;

public class Attributes {
    /** Single keeps at most one row open; Multiple lets any number stay open. */
    public enum Mode { Single, Multiple }
}
