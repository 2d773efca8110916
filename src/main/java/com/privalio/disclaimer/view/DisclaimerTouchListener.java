package com.privalio.disclaimer.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public final class DisclaimerTouchListener implements View.OnTouchListener {
    private float lastX;

    /**
     * Keeps the x position of a touch at the position where it went down, so the WebView
     * can't be moved sideways. Multi-touch events are consumed.
     */
    DisclaimerTouchListener() {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Events with more than one pointer are consumed, which blocks pinch zoom.
        if (event.getPointerCount() > 1) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down position is remembered so later events in the gesture can be reset to
                // it.
                this.lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                // Replacing x with the down position cancels any horizontal drag while keeping
                // vertical scroll.
                event.setLocation(this.lastX, event.getY());
                break;
        }
        // Returning false lets the WebView still handle the adjusted event.
        return false;
    }
}
