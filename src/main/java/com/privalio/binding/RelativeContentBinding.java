/*
 * Abstract binding for a layout with a RelativeLayout container and a nested LayoutApiErrorBinding
 * exposed as toolbar. It has no bindable variables or setters, so callers use the two fields
 * directly.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeContentBinding extends ViewDataBinding {

    @NonNull
    public final LayoutApiErrorBinding toolbar;
    @NonNull
    public final RelativeLayout container;

    protected RelativeContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LayoutApiErrorBinding toolbar
            , RelativeLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
    }
}
