/*
 * Abstract binding for the fragment_about_your_bike_card layout. It holds the card, image and text
 * views found in the inflated layout and declares four bindable values: title, subtitle, enabled
 * state and a Callback owner. Callers get an instance from inflate and supply those values through
 * the abstract setters, which a concrete subclass implements.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bikes.presenter.contract.Callback;

public abstract class AboutBikeCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView textView;
    /**
     * These bindable values are shared with the subclass that implements the setters. This class
     * itself never writes them after construction, so all four start as null.
     */
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected Callback owner;

    /**
     * The base ViewDataBinding receives the binding component, the root view and the count of
     * observed local fields. The constructor then keeps the three views passed in for the layout.
     */
    protected AboutBikeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , AppCompatImageView imageView
            , AppCompatTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setEnabled(@Nullable Boolean enabled);
    public abstract void setOwner(@Nullable Callback owner);
    /**
     * Uses whatever default DataBindingComponent is registered with DataBindingUtil, so binding
     * adapters set there also apply to this layout.
     */
    @NonNull
    public static AboutBikeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AboutBikeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding created for it as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_your_bike_card, root, attachToRoot, bindingComponent);
    }
}
