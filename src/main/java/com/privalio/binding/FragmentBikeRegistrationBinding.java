/*
 * Declares the typed binding for R.layout.fragment_bike_registration: three view fields and an
 * mViewModel slot that the generated subclass fills, plus factory methods that inflate the layout.
 * Both inflate forms end in ViewDataBinding.inflateInternal, and the subclass supplies
 * setViewModel and does the view lookup.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Base binding for the registration fragment layout.
 */
public abstract class FragmentBikeRegistrationBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatButton submitButton;
    /**
     * Final and set once in the constructor, so callers can read them as soon as inflate returns.
     */
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    // variables
    protected com.privalio.registration.view.ListView mViewModel;

    /**
     * The image and image2 arguments are accepted but not stored, so only the three fields below
     * are exposed.
     */
    protected FragmentBikeRegistrationBinding(Object _bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView image, androidx.appcompat.widget.AppCompatImageView image2
        , androidx.appcompat.widget.AppCompatButton submitButton
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView descriptionText) {
        // localFieldCount is how many observable fields the parent tracks for this binding; the
        // shown subclass passes 0.
        super(_bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public static com.privalio.binding.FragmentBikeRegistrationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // This uses the default binding component. The four-argument form is deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Kept for callers that pass their own binding component; a null component is passed through
     * unchanged.
     */
    @Deprecated
    public static com.privalio.binding.FragmentBikeRegistrationBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds because inflateInternal builds the binding registered for this layout.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bike_registration, root, attachToRoot, bindingComponent);
    }

    /**
     * The subclass stores the model in mViewModel, marks it dirty and requests a rebind; null is
     * accepted and makes later clicks do nothing.
     */
    public abstract void setViewModel(com.privalio.registration.view.ListView ViewModel);
}
