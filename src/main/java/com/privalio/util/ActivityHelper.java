/*
 * Static helpers that lock an activity to portrait with a resizing window, and open or close the
 * soft keyboard through InputMethodManager.
 */
package com.privalio.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Window and keyboard helpers shared by the activities.
 */
public final class ActivityHelper {

    /**
     * Not instantiable; only the static methods are used.
     */
    private ActivityHelper() {
    }

    /**
     * Portrait only, and the window resizes for the keyboard, which is what the keyboard
     * listener of BaseActivity measures.
     */
    public static void applyDefaults(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Focuses the view and opens the keyboard for it.
     */
    public static void showKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the service or the view is missing.
        if (manager != null && view != null) {
            // The view takes focus first, since the keyboard is shown for the focused input.
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the keyboard of the focused view; without a focused view the window's root is used.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        // The decor view's window token still identifies the window, so the keyboard closes even
        // when nothing has focus.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
