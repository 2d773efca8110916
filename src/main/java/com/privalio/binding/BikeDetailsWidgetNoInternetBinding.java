/*
 * Abstract base for the no-internet details binding. Subclasses pass the root and ten located
 * views through one constructor, which forwards only the component, the root and the local field
 * count to ViewDataBinding.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * All ten view arguments are accepted and then dropped; this class keeps no view fields.
 */
public abstract class BikeDetailsWidgetNoInternetBinding extends ViewDataBinding {
    /**
     * The view parameter names do not have to match the ids that fill them; only their order and
     * types matter.
     */
    protected BikeDetailsWidgetNoInternetBinding(Object bindingComponent, View root, int mLocalFieldCount, RelativeLayout goRootLayout, LinearLayout bottomSheet, TextView passwordForgot, TextView login, LinearLayout errorView, TextView errorMessage, LinearLayout switchView, ImageView passwordImage, TextView passwordLabel, TextView passwordControl) {
        super(bindingComponent, root, mLocalFieldCount);
    }
}
