/*
 * Applies a fixed color and a typeface to spanned text, both when the text is measured and when it
 * is drawn.
 */
package com.privalio.customviews;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;

/**
 * Span that applies a typeface, keeping the current style, and a text color.
 *
 * @param typeface Typeface
 * @param color Color
 */

public class TypefaceSpan extends MetricAffectingSpan {

    private final Typeface typeface;
    private final int color;

    public TypefaceSpan(Typeface typeface, int color) {

        this.typeface = typeface;
        this.color = color;
    }

    /**
     * Typeface.create keeps the paint's current style, so bold text stays bold in the new
     * typeface; a paint without a typeface gets style 0, Typeface.NORMAL.
     */
    private final void applyStyle(TextPaint paint) {
        paint.setColor(color);
        paint.setTypeface(Typeface.create(typeface,
                paint.getTypeface() != null? paint.getTypeface().getStyle():0));
    }

    /**
     * Calling the same applyStyle from both update methods keeps measured widths matching the
     * drawn glyphs.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        this.applyStyle(textPaint);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        this.applyStyle(textPaint);
    }
}
