/*
 * Abstract data-binding class for the fragment_welcome_page layout. It exposes an image and two
 * text views and declares no bound variables; instances come from the inflate overloads.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public abstract class WelcomePageBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView subtitleText;
    public final TextView titleText;

    protected WelcomePageBinding(Object bindingComponent, View root, int localFieldCount, TextView subtitleText2, ImageView titleText2, TextView imageView2) {
        super(bindingComponent, root, localFieldCount);
        // Fields take arguments by type and position, not name: imageView takes titleText2 and
        // titleText takes imageView2.
        this.subtitleText = subtitleText2;
        this.imageView = titleText2;
        this.titleText = imageView2;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was registered.
     */
    public static WelcomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WelcomePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates fragment_welcome_page and returns its binding; root becomes the parent only
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welcome_page, root, attachToRoot, bindingComponent);
    }
}
