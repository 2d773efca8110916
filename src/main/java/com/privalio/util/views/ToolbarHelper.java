/*
 * Makes a tap anywhere on a toolbar binding's root view trigger the back handling of the activity
 * that owns it. The activity is found by unwrapping the given context along its ContextWrapper
 * chain. A null binding, or a context with no activity behind it, leaves the toolbar unchanged.
 */
package com.privalio.util.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.databinding.ViewDataBinding;

/**
 * Sets up the toolbar card of a screen.
 */
public class ToolbarHelper {

    /**
     * Tapping the toolbar goes back, as the system back button does.
     */
    public void setupBackButton(Context context, ViewDataBinding toolbar) {
        if (toolbar == null) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        toolbar.getRoot().setOnClickListener(view -> activity.onBackPressed());
    }

    private static Activity findActivity(Context context) {
        // Follows base contexts, such as a themed wrapper around the activity, until it reaches an
        // Activity. A context that is not a ContextWrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
