/*
 * Abstract binding for the fragment_loading layout, with left and right icons, a container frame,
 * a ContentLoadingProgressBar and a message text view. It declares no bindable variables and no
 * setters, so callers inflate it and work with the exposed views directly.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public abstract class LoadingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ContentLoadingProgressBar progress;
    @NonNull
    public final AppCompatTextView message;

    /**
     * Stores five of the views after the base constructor has registered the root; the image
     * argument is not kept as a field.
     */
    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView leftIcon
            , AppCompatImageView rightIcon
            , AppCompatImageView image
            , FrameLayout container
            , ContentLoadingProgressBar progress
            , AppCompatTextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.progress = progress;
        this.message = message;
    }
    /**
     * Delegates with the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, bindingComponent);
    }
}
