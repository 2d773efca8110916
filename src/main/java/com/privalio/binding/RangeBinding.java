/*
 * Abstract binding for the fragment_range layout: a root LinearLayout holding two nested bindings,
 * slider and divider. Callers inflate it and set the min, max and label visibility flags, a
 * selected flag, an Integer value and a CountCallback through the abstract setters. getValue reads
 * the stored value back.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bikes.presenter.contract.CountCallback;

public abstract class RangeBinding extends ViewDataBinding {

    /**
     * The root layout and both nested bindings are final and set once in the constructor.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final BikeStateCardBinding slider;
    @NonNull
    public final MapOverlayBinding divider;
    /**
     * The boolean flags read as false until a value is assigned, and range starts as null.
     */
    @Bindable
    protected boolean showMin;
    @Bindable
    protected boolean showMax;
    @Bindable
    protected boolean showLabel;
    /**
     * A boxed Integer, so null means no value has been stored. Callers that unbox the result of
     * getValue must handle null.
     */
    @Nullable
    protected Integer value;
    @Bindable
    protected boolean selected;
    @Bindable
    protected CountCallback range;

    protected RangeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout root
            , BikeStateCardBinding slider
            , MapOverlayBinding divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.slider = slider;
        this.divider = divider;
    }
    public abstract void setShowMin(boolean showMin);
    public abstract void setShowMax(boolean showMax);
    public abstract void setShowLabel(boolean showLabel);
    public abstract void setValue(@Nullable Integer value);
    /**
     * Returns the stored value unchanged, including null.
     */
    @Nullable
    public Integer getValue() {
        return value;
    }
    public abstract void setSelected(boolean selected);
    public abstract void setRange(@Nullable CountCallback range);
    /**
     * Delegates with the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static RangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_range, root, attachToRoot, bindingComponent);
    }
}
