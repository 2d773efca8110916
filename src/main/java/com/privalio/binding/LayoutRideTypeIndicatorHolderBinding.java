/*
 * Abstract binding for an indicator layout. It keeps a FrameLayout and an image view from the
 * subclass, plus three bindable values: two drawables and an int color. The concrete binding turns
 * these into the frame's background and visibility and the icon's drawable.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Icon binding with start and end drawables and a color. The root field is a FrameLayout inside
 * the layout.
 */
public abstract class LayoutRideTypeIndicatorHolderBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatImageView icon;
    /**
     * Written by setEndIcon in the subclass and drawn into icon.
     */
    @Bindable
    protected Drawable startIcon;
    /**
     * Written by setStartIcon in the subclass and used as the frame's background.
     */
    @Bindable
    protected Drawable endIcon;
    /**
     * A primitive int, so it defaults to 0 until setColor is called.
     */
    @Bindable
    protected int color;

    protected LayoutRideTypeIndicatorHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout root
            , AppCompatImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
    }
    /**
     * Either drawable may be null.
     */
    public abstract void setStartIcon(@Nullable Drawable startIcon);
    public abstract void setEndIcon(@Nullable Drawable endIcon);
    /**
     * In the subclass, a value at or below 0 hides the frame and a positive value shows it.
     */
    public abstract void setColor(int color);
}
