package com.privalio.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Custom WebView with a possibility to set a listener and be notified when a user has scrolled to the bottom.
 *
 * @param context Application context
 * @param attrs   Attribute set
 * @param defStyleAttr  Default style
 */

public final class CustomWebView extends WebView {
    private OnBottomReachedListener mOnBottomReachedListener;
    /**
     * The threshold is never assigned here, so it stays 0 and the listener fires only at the very
     * bottom.
     */
    private int bottomThreshold;

    public CustomWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Kotlin default-arguments constructor: the mask bits select the default values
    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask makes attrs null and bit 2 makes defStyleAttr 0. The two-argument
        // constructor passes 4, so its attrs is kept.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Gets m on bottom reached listener.
     *
     * @return the m on bottom reached listener
     */
    public final OnBottomReachedListener getMOnBottomReachedListener() {
        return this.mOnBottomReachedListener;
    }

    /**
     * Notifies the listener once the view has scrolled to within the threshold of the bottom.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // This is the distance left below the viewport. For example a range of 2000 with a height
        // of 800 at t=1200 gives 0, which fires. The listener is called again on every further
        // scroll event that stays within the threshold.
        if (mOnBottomReachedListener != null && computeVerticalScrollRange() - (getHeight() + t) <= bottomThreshold) {
            OnBottomReachedListener listener = mOnBottomReachedListener;
            if (listener != null) {
                listener.onBottomReached(this);
            }
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Sets the listener notified when the bottom is reached.
     *
     * @param listener listen to the end of the page event
     */
    public final void setMOnBottomReachedListener(OnBottomReachedListener listener) {
        this.mOnBottomReachedListener = listener;
    }

    /**
     * The interface On bottom reached listener.
     */
    public interface OnBottomReachedListener {
        void onBottomReached(View view);
    }
}
