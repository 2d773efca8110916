/*
 * Abstract binding base that keeps an inner linear container and a text value for a subclass to
 * display. Its constructor passes the component, root and field count up and stores the container,
 * and setText is left to the subclass.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding a linear container and a text value.
 */
public abstract class LayoutErrorBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayoutCompat container;
    // variables
    protected String mText;

    /**
     * containerView is accepted to match slot order but is not kept. Only the inner container is
     * exposed.
     */
    protected LayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout containerView, LinearLayoutCompat container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setText(@Nullable String text);
}
