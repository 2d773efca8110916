/*
 * Binding base for a layout with a nested toolbar binding and a RelativeLayout container, holding
 * both for callers.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final NoInternetPictFloatrBinding toolbar;
    @NonNull
    public final RelativeLayout container;

    /**
     * The toolbar binding is created by the caller and passed in whole.
     */
    protected RelativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    NoInternetPictFloatrBinding toolbar, RelativeLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }
}
