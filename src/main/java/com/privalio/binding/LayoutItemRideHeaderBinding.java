/*
 * Declares the header row binding. It keeps the header text view and inflates
 * layout_item_ride_header through the data-binding library, and it leaves the concrete class to
 * find the view and run the binding pass.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Binding for the ride header layout; only the header text view is kept as a field.
 */
public abstract class LayoutItemRideHeaderBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view that the subclass located by id.
     */
    public final AppCompatTextView headerTextView;

    protected LayoutItemRideHeaderBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView) {
        super(obj, view, i);

        this.headerTextView = appCompatTextView;
    }

    /**
     * Both overloads end in the same inflateInternal call, so they differ only in the component
     * they use.
     */
    public static LayoutItemRideHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemRideHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The inflated layout must be layout_item_ride_header, or the cast fails.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_item_ride_header, viewGroup, attachToParent, obj);
    }
}
