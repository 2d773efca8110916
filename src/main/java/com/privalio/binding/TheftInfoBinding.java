/*
 * Abstract binding for an information screen with a container, retry button, image and title and
 * subtitle text views. It keeps title, subtitle, message, loading and view-model values that
 * concrete subclasses set through five abstract setters. It has no inflate factory, so instances
 * come from whatever inflates its layout.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.privalio.registration.view.ReloadableView;

public abstract class TheftInfoBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final AppCompatButton retryButton;
    public final AppCompatImageView image;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    protected String title;
    protected String subtitle;
    protected boolean loading;
    protected String message;
    protected ReloadableView viewModel;

    protected TheftInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout addCaseProgress, AppCompatButton retryButton, AppCompatImageView imageView,
                               AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Constructor arguments are published under different names: addCaseProgress as container,
        // imageView as image, titleText as titleView and subtitleText as subtitleView.
        this.container = addCaseProgress;
        this.retryButton = retryButton;
        this.image = imageView;
        this.titleView = titleText;
        this.subtitleView = subtitleText;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setLoading(boolean loading);

    public abstract void setMessage(String message);

    public abstract void setViewModel(ReloadableView viewModel);

}
