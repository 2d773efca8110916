/*
 * Declares the location onboarding binding. The included header binding, the page indicator, the
 * button and the view pager are stored from the constructor, and mModel is the one variable. A
 * subclass supplies the views in parameter order, implements setModel and wires the button to the
 * model. Callers inflate layout_location_on_boarding with either the default component or one they
 * supply.
 */
package com.privalio.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.customviews.IndicatorView;
import com.privalio.d.l.filter.view.RefreshListener;

/**
 * Base binding for location onboarding; the CardView layout is accepted but not stored.
 */
public abstract class LayoutLocationOnBoardingBinding extends ViewDataBinding {
    /**
     * This is a nested binding for an included layout rather than a view, and the subclass
     * registers it so that it rebinds together with this binding.
     */
    @NonNull
    public final ConstraintCardBinding card;
    @NonNull
    public final IndicatorView indicator;
    /**
     * The subclass attaches its click listener to this button on a full rebind.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Null until setModel is called.
     */
    protected RefreshListener mModel;
    protected LayoutLocationOnBoardingBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ConstraintCardBinding card
        , IndicatorView indicator
        , androidx.cardview.widget.CardView layout
        , androidx.appcompat.widget.AppCompatButton button
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.indicator = indicator;
        this.button = button;
        this.viewPager = viewPager;
    }
    /**
     * Implementations store the model and request a rebind, and the button's click reads the
     * stored model.
     */
    public abstract void setModel(@Nullable RefreshListener Model);

    /**
     * Uses the default binding component.
     */
    public static LayoutLocationOnBoardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, so both paths inflate the same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLocationOnBoardingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates layout_location_on_boarding.
        return ViewDataBinding.<LayoutLocationOnBoardingBinding>inflateInternal(inflater, R.layout.layout_location_on_boarding, root, attachToRoot, component);
    }
}
