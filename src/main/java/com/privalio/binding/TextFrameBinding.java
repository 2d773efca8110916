/*
 * Abstract binding for a layout rooted in a FrameLayout, holding one bindable text string that
 * starts as null and is set through setText. The frame passed to the constructor is not kept as a
 * field.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextFrameBinding extends ViewDataBinding {

    @Bindable
    protected String text;

    protected TextFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setText(@Nullable String text);
}
