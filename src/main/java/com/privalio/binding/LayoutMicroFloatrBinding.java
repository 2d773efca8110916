/*
 * Holds the button and text view of the floating card layout and inflates it. Both inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.layout_micro_floatr, which
 * returns the binding generated for that layout. Subclasses store the two strings through the
 * abstract setters and write them to the views on their binding pass.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Base binding for layout_micro_floatr, with title and subtitle variables set by subclasses.
 */
public abstract class LayoutMicroFloatrBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatTextView text;
    // variables
    protected String mTitle;
    protected String mSubtitle;

    /**
     * card is accepted to match slot order but is not kept as a field.
     */
    protected LayoutMicroFloatrBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatButton button, CardView card, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.text = text;
    }

    @NonNull
    public static LayoutMicroFloatrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers that supply none get the one set
        // for the app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMicroFloatrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; root may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_micro_floatr, root, attachToRoot, component);
    }

    /**
     * In LayoutMicroFloatrBindingImpl the value given here ends up as the button text, and null is
     * passed to the view as is.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);
}
