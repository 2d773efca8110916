/*
 * Renders the text view into an offscreen bitmap whose canvas ignores clipRect calls, then copies
 * that bitmap onto the real canvas. onSizeChanged owns the bitmap, making one for each new
 * positive size and recycling the previous one. Until a bitmap exists, or after allocation fails,
 * onDraw draws straight to the given canvas.
 */
package com.privalio.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * TextView that draws into an offscreen canvas ignoring clipRect, so the text does not get clipped.
 */
public final class TextViewNoClipping extends AppCompatTextView {
    private ClippingCanvas clippingCanvas;

    public TextViewNoClipping(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        ClippingCanvas clippingCanvas = this.clippingCanvas;
        if (clippingCanvas != null) {
            // The bitmap is reused across frames, so each draw first clears every pixel with
            // PorterDuff.Mode.CLEAR; without it the previous text would show under the new.
            clippingCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
            super.onDraw(clippingCanvas);
            canvas.drawBitmap(clippingCanvas.getBitmap(), 0.0F, 0.0F, null);
        } else {
            super.onDraw(canvas);
        }

    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // A zero or unchanged size keeps the current bitmap, since Bitmap.createBitmap rejects a
        // zero width or height.
        if ((width != oldWidth || height != oldHeight) && width > 0 && height > 0) {
            if (clippingCanvas != null) {
                Bitmap oldBitmap = clippingCanvas.getBitmap();
                if (oldBitmap != null) {
                    oldBitmap.recycle();
                }
            }
            try {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                if (bitmap != null) {
                    clippingCanvas = new ClippingCanvas(bitmap);
                }
            } catch (Throwable throwable) {
                // Any failure, including an OutOfMemoryError from the allocation, drops the
                // offscreen canvas so onDraw falls back to the real canvas.
                if (clippingCanvas != null) {
                    Bitmap oldBitmap = clippingCanvas.getBitmap();
                    if (oldBitmap != null) {
                        oldBitmap.recycle();
                    }
                }
                clippingCanvas = null;
            }

        }

        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }
    private static final class ClippingCanvas extends Canvas {
        private final Bitmap bitmap;

        public ClippingCanvas(Bitmap bitmap) {
            super(bitmap);

            this.bitmap = bitmap;

        }
        public final Bitmap getBitmap() {
            return this.bitmap;
        }

        /**
         * Only this float overload is overridden; it reports a non-empty clip and leaves the clip
         * unchanged.
         */
        @Override
        public boolean clipRect(float left, float top, float right, float bottom) {
            return true;
        }
    }

}
