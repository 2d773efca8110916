/*
 * Declares the base binding for the login web view screen. It adds no fields or methods beyond
 * ViewDataBinding, and its constructor only forwards the component, root and field count.
 */
package com.privalio.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The webView argument is accepted but not kept, so callers must find the view some other way.
 */
public abstract class FragmentLoginWebviewBinding extends ViewDataBinding {

    protected FragmentLoginWebviewBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
