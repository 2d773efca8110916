/*
 * Abstract data-binding class for the fragment_bike_imei_no_dashboard layout. It exposes two
 * included bindings and two buttons as public fields, and holds enabled, ready and BikeView
 * variables that concrete subclasses store through the abstract setters. Callers get an instance
 * through inflate, which resolves the default binding component and hands the layout id to
 * ViewDataBinding.inflateInternal.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.BikeView;

public abstract class BikeImeiDashboardBinding extends ViewDataBinding {
    public final ProgressBarsBinding actionPanel;
    public final AppCompatButton addButton;
    /**
     * Written by the subclass's setEnabled and setReady implementations; this class only declares
     * them, so both start false.
     */
    protected boolean enabled;
    protected boolean ready;
    public final TheftInfoBinding removeButton;
    public final AppCompatButton imeiSection;
    protected BikeView viewModel;

    public abstract void setEnabled(boolean enabled);

    public abstract void setReady(boolean ready);

    public abstract void setViewModel(BikeView vm);

    protected BikeImeiDashboardBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView actionPanel, ProgressBarsBinding addButton, TheftInfoBinding removeButton, AppCompatButton imeiSection, LinearLayoutCompat container, AppCompatButton titleText) {
        super(bindingComponent, root, localFieldCount);
        // Each field is filled from the argument whose type matches it, not the one sharing its
        // name; for example, imeiSection takes titleText and addButton takes imeiSection.
        this.actionPanel = addButton;
        this.removeButton = removeButton;
        this.addButton = imeiSection;
        this.imeiSection = titleText;
    }

    /**
     * Uses the app-wide default DataBindingComponent, which is null unless
     * DataBindingUtil.setDefaultComponent was called, and delegates to the four-argument overload.
     */
    public static BikeImeiDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BikeImeiDashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
        // returns the generated binding, cast here by type inference.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bike_imei_no_dashboard, root, attachToRoot, bindingComponent);
    }
}
