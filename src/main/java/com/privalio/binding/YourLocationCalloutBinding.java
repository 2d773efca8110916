/*
 * Inflates the your_location_callout layout into a binding that has no bound variables and no view
 * fields.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public abstract class YourLocationCalloutBinding extends ViewDataBinding {
    protected YourLocationCalloutBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static YourLocationCalloutBinding inflate(LayoutInflater layoutInflater) {
        // Uses the default DataBindingComponent that DataBindingUtil holds.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YourLocationCalloutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.your_location_callout, null, false, obj);
    }
}
