/*
 * Keeps its own foreground drawable and wires it into the View drawable protocol. setForeground
 * makes this view the drawable's callback and sizes it to the view, and onSizeChanged keeps that
 * size current. onDraw paints the drawable over the image, while verifyDrawable,
 * drawableStateChanged and jumpDrawablesToCurrentState let it animate and follow pressed and
 * similar states.
 */
package com.privalio.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that draws a foreground drawable (e.g. a colour tint) over its image, stretched to
 * the view's bounds.
 */
public class ForegroundImageView extends AppCompatImageView {

    private Drawable foreground;

    public ForegroundImageView(Context context) {
        super(context);
    }

    public ForegroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForegroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setForeground(Drawable drawable) {
        // When the same drawable is set again the method returns early, so its callback, state and
        // bounds are not reset and no redraw happens.
        if (foreground == drawable) {
            return;
        }
        // Detaches the old drawable so it can no longer invalidate this view or schedule animation
        // frames on it.
        if (foreground != null) {
            foreground.setCallback(null);
            unscheduleDrawable(foreground);
        }
        foreground = drawable;
        if (drawable != null) {
            // The callback routes the drawable's invalidations to this view, and verifyDrawable
            // must accept it as well.
            drawable.setCallback(this);
            if (drawable.isStateful()) {
                drawable.setState(getDrawableState());
            }
            // Width and height are still 0 before the first layout, and onSizeChanged then sets
            // the real bounds.
            drawable.setBounds(0, 0, getWidth(), getHeight());
        }
        invalidate();
    }

    @Override
    public Drawable getForeground() {
        return foreground;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (foreground != null) {
            foreground.setBounds(0, 0, w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after the image, so the foreground covers it.
        super.onDraw(canvas);
        if (foreground != null) {
            foreground.draw(canvas);
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this check, View ignores invalidate and scheduling requests that come from the
        // foreground.
        return super.verifyDrawable(who) || who == foreground;
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        if (foreground != null) {
            foreground.jumpToCurrentState();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (foreground != null && foreground.isStateful()) {
            foreground.setState(getDrawableState());
        }
    }
}
