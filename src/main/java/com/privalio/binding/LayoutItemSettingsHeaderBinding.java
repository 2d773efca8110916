/*
 * Holds the container and title views that a subclass locates and passes in. It inflates
 * layout_item_settings_header either with the library's default component or with one the caller
 * supplies.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Base binding for the settings header item. It has no variables and exposes only its container
 * and title.
 */
public abstract class LayoutItemSettingsHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayoutCompat container;
    /**
     * Stored in parameter order, so the subclass must pass the container first and the title
     * second.
     */
    @NonNull
    public final AppCompatTextView titleText;

    protected LayoutItemSettingsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayoutCompat container, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }

    @NonNull
    public static LayoutItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, and the
        // result is typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_settings_header, root, attachToRoot, component);
    }
}
