/*
 * Abstract binding for a health dashboard item that holds two bar charts and a value text, with a
 * label and a ChartClickListener stored for the abstract setters. The static inflate methods
 * inflate layout_item_health_dashboard and return its generated binding.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.statistics.listener.ChartClickListener;
import com.github.mikephil.charting.charts.BarChart;

public abstract class HealthDashboardItemBinding extends ViewDataBinding {

    public final BarChart barChart;
    public final BarChart comparisonChart;
    public final AppCompatTextView valueText;
    protected String label;
    protected ChartClickListener dataPoint;

    protected HealthDashboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         BarChart barChart, AppCompatTextView labelText, BarChart comparisonChart, LinearLayout container
            , AppCompatTextView dataPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
        this.comparisonChart = comparisonChart;
        // valueText is bound to the last view argument, not to labelText.
        this.valueText = dataPoint;
    }

    public abstract void setLabel(String label);

    public abstract void setDataPoint(ChartClickListener dataPoint);

    public static HealthDashboardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HealthDashboardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding created for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_health_dashboard, root, attachToRoot, component);
    }
}
