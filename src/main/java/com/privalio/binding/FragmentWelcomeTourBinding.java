/*
 * Abstract base for a binding over a layout with two text views and a frame layout. It only
 * forwards the component, root and field count to ViewDataBinding.
 */
package com.privalio.binding;

import androidx.databinding.ViewDataBinding;

/**
 * Takes three views but stores none, so subclasses must keep their own references.
 */
public abstract class FragmentWelcomeTourBinding extends ViewDataBinding {
    protected FragmentWelcomeTourBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView firstText
        , android.widget.FrameLayout backgroundLayout
        , androidx.appcompat.widget.AppCompatTextView secondText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
