/*
 * Abstract data-binding class for the custom web view fragment layout. It exposes the progress
 * bar, title text and web view, and keeps protected loading, URL and handler values for the
 * concrete subclass. Three abstract setters stand for the layout's variables. Both static inflate
 * methods end in inflateInternal with the fragment_custom_webview layout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CustomWebViewFragmentBinding extends ViewDataBinding {
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final com.privalio.customviews.CompatWebView webView;
    protected boolean mLoading;
    protected String mUrl;
    protected com.privalio.item.view.ItemView mHandler;

    /**
     * The constraint layout argument is accepted for the fixed parameter order but is not kept in
     * a field here.
     */
    protected CustomWebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout2
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.appcompat.widget.AppCompatTextView titleView
        , com.privalio.customviews.CompatWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.webView = webView;
    }
    /**
     * Each setter is implemented in the concrete subclass, which stores the value in the matching
     * protected field and requests a rebind.
     */
    public abstract void setLoading(boolean Loading);
    public abstract void setViewModel(com.privalio.item.view.ItemView ViewModel);
    public abstract void setUrl(String Url);

    /**
     * Uses DataBindingUtil's default binding component; the overload below takes an explicit one.
     */
    public static CustomWebViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CustomWebViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<CustomWebViewFragmentBinding>inflateInternal(inflater, com.privalio.axa.R.layout.fragment_custom_webview, root, attachToRoot, bindingComponent);
    }

}
