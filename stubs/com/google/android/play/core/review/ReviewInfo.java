// Stand-in for Play Core (not served here): only what the app calls.
package com.google.android.play.core.review;

/** A ticket for one in-app review flow. No Play Store here, so none is ever issued. */
public abstract class ReviewInfo {
}
