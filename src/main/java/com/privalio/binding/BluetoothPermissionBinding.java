/*
 * Abstract binding for the fragment_bluetooth_permission layout. It combines two nested bindings,
 * a DialogButtonsBinding header and a DescriptionCardBinding footer, with a Lottie animation, an
 * icon and a button. Callers inflate it and set a title, a message and a ToggleView through the
 * abstract setters; getMessage reads back the stored message.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.axa.R;
import com.privalio.registration.view.ToggleView;

public abstract class BluetoothPermissionBinding extends ViewDataBinding {

    @NonNull
    public final DialogButtonsBinding header;
    @NonNull
    public final LottieAnimationView animation;
    /**
     * icon carries no nullness annotation. button and footer below are marked nullable, so callers
     * check those two before use.
     */
    public final AppCompatImageView icon;
    @Nullable
    public final AppCompatButton button;
    @Nullable
    public final DescriptionCardBinding footer;
    /**
     * title, message and permissionState start as null.
     */
    @Bindable
    protected String title;
    @Bindable
    protected String message;
    @Bindable
    protected ToggleView permissionState;

    protected BluetoothPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DialogButtonsBinding header
            , LottieAnimationView animation
            , AppCompatImageView icon
            , AppCompatButton button
            , DescriptionCardBinding footer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.animation = animation;
        this.icon = icon;
        this.button = button;
        this.footer = footer;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setMessage(@Nullable String message);
    /**
     * Returns the message field as currently stored, which is null before any value is assigned.
     */
    @Nullable
    public String getMessage() {
        return message;
    }
    /**
     * The setter is named setState, while its parameter carries the name of the permissionState
     * field.
     */
    public abstract void setState(@Nullable ToggleView permissionState);
    /**
     * Delegates with the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static BluetoothPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BluetoothPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_permission, root, attachToRoot, bindingComponent);
    }
}
