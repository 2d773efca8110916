// Stand-in for the swipe layout library (see SwipeLayout): only what the app calls.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    /** The id of the SwipeLayout inside the row at this position. */
    int getSwipeLayoutResourceId(int position);
}
