/*
 * Base binding for a layout of two text views, an image and a footer. Its constructor forwards
 * only the component, root and field count to ViewDataBinding.
 */
package com.privalio.binding;

import androidx.databinding.ViewDataBinding;

public abstract class TextImageBinding extends ViewDataBinding {
    protected TextImageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView textViewtwo
        , androidx.appcompat.widget.AppCompatTextView textView
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.LinearLayoutCompat footer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
