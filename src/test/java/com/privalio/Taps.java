/*
 * Test helpers that act as a user would. They find views by text or fragment class and advance
 * time in 16 ms frames while drawing the whole window. They then click, touch, swipe or type only
 * on views that pass shown. shown both checks visibility and scrolls a clipped view into place, so
 * it can change scroll positions. Every tap first lets 400 ms of frames pass, which lets
 * animations finish and keeps taps apart. draw sets the window's drawing time by reflection so
 * that animations move on with the simulated clock.
 */
package com.privalio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds what a user sees (views by their text, screens by their fragment class) and taps and
 * types only there: the view and its parents shown, with a size, inside the window (scrolled to
 * as a user scrolls).
 */
public final class Taps {
    private Taps() {
    }

    /** Whether a user can see and hit the view. */
    public static boolean shown(View v) {
        // isShown requires the view and all its ancestors to be VISIBLE and attached to a window.
        // A size of zero leaves nothing a finger could hit.
        if (v == null || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        Rect r = new Rect();
        // getGlobalVisibleRect is false when the view lies wholly outside its parents' visible
        // areas, for example below the fold of a scrolling container.
        if (!v.getGlobalVisibleRect(r)) {
            // Asks the parents to scroll the whole view into sight at once (true means
            // immediately), then checks again. A view that no parent can scroll to stays not
            // shown.
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            return v.getGlobalVisibleRect(r);
        }
        return true;
    }

    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the exact characters with any CharSequence, so the whole text
        // must match, not part of it. A matching TextView that is hidden or clipped is passed
        // over.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && shown(root)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Depth-first in child order, and the first shown match wins.
                TextView found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest view, from the text up, that listens for clicks; false when the text is not shown. */
    public static boolean tap(View root, String text) {
        frames(root, 400);
        View v = find(root, text);
        // Climbs from the TextView to the first ancestor with a click listener, such as a row
        // whose label has none. Reaching a parent that is not a View, at the top of the window,
        // ends with null.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            return false;
        }
        click(v);
        return true;
    }

    /**
     * Lets that much time pass frame by frame, drawing the screen as a device does: slides and scrolls that move
     * on draw (ViewPager, SwipeLayout) move on.
     */
    public static void frames(View view, long millis) {
        View root = view.getRootView();
        // Math.max(1, ...) keeps createBitmap valid before layout, while the root's size is still
        // 0.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        // 16 ms per step, about 60 frames a second: 400 ms gives 25 steps (t = 0 to 384), each a
        // looper step followed by one draw.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            draw(root, canvas);
        }
    }

    /** Draws at the clock's time, as a device's frame does (a view animation moves on with it; Robolectric leaves it at 0). */
    static void draw(View view, Canvas canvas) {
        try {
            // mAttachInfo is null for a view that is not attached to a window. In that case the
            // drawing time is left as it is and the view is only drawn.
            java.lang.reflect.Field attachInfo = View.class.getDeclaredField("mAttachInfo");
            attachInfo.setAccessible(true);
            Object info = attachInfo.get(view);
            if (info != null) {
                java.lang.reflect.Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
                drawingTime.setAccessible(true);
                // uptimeMillis is the clock that idleFor advances, so animations that read the
                // drawing time move on with the looper.
                drawingTime.setLong(info, android.os.SystemClock.uptimeMillis());
            }
        } catch (ReflectiveOperationException e) {
            // When these fields are missing, the test fails at once.
            throw new AssertionError(e);
        }
        view.draw(canvas);
    }

    /** The phone's Back key, pressed and let go. */
    public static void back(android.app.Activity a) {
        // Both halves are sent because the activity acts on Back when the key is released, after
        // the press has been tracked.
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
    }

    /** A finger on the view's middle, through the window, where a user's tap lands. */
    public static void touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre in window coordinates: a 200 by 100 view at (40, 300) is touched at (140, 350).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Both events share one downTime, and the release comes 50 ms later in event time. They
        // are dispatched from the root, so parents can intercept them as they would a real touch.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A user's tap on a shown view, a moment after the last one (the app's Throttler refuses taps within 350 ms). */
    public static void tap(View view) {
        frames(view, 400);
        click(view);
    }

    private static void click(View view) {
        // Fails the test, naming the view, when a user could not hit it.
        assertTrue("not shown: " + view, shown(view));
        // performClick runs the click listener directly, without a touch sequence.
        view.performClick();
    }

    /** A finger's drag across the shown view from its right towards its left, through the window; then the view settles. */
    public static void swipeLeft(View view) {
        assertTrue("not shown: " + view, shown(view));
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The drag starts at 90% of the width, and each of the ten moves shifts 7% further left,
        // ending at 20% (0.9 − 0.7). A frame passes between moves, so velocity tracking sees time
        // passing.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() * 0.9f, y, 0));
        for (int step = 1; step <= 10; step++) {
            frames(view, 16);
            float x = at[0] + view.getWidth() * (0.9f - 0.07f * step);
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The finger is lifted where the last move ended. The 400 ms of frames afterwards let the
        // view settle open or closed.
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + view.getWidth() * 0.2f, y, 0));
        frames(view, 400);
    }

    /** Types into a shown field. */
    public static void type(TextView field, CharSequence text) {
        frames(field, 400);
        assertTrue("field not shown: " + field, shown(field));
        // Focus comes first, so focus listeners run before the text arrives and text watchers
        // fire.
        field.requestFocus();
        field.setText(text);
    }

    /** The first fragment of that class with a view, anywhere in the activity's fragment tree. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<FragmentManager> managers = new ArrayList<>();
        managers.add(activity.getSupportFragmentManager());
        // A breadth-first walk: the list grows while it is being read, as each added fragment's
        // child manager is appended, so nested fragments at any depth are searched.
        for (int i = 0; i < managers.size(); i++) {
            for (Fragment f : managers.get(i).getFragments()) {
                // A matching fragment that has no view is skipped, for example one whose view was
                // destroyed while it sat on the back stack.
                if (type.isInstance(f) && f.getView() != null) {
                    return type.cast(f);
                }
                // getChildFragmentManager throws for a fragment that is not attached, so only
                // added fragments are descended into.
                if (f.isAdded()) {
                    managers.add(f.getChildFragmentManager());
                }
            }
        }
        return null;
    }
}
