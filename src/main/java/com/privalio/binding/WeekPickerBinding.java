/*
 * Abstract binding for a week-picker screen that exposes its RecyclerView of weeks and keeps a
 * ReportMarker view model set by concrete subclasses. The static factories inflate
 * fragment_week_picker, and the three-argument overload supplies the default binding component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.statistics.listener.ReportMarker;

public abstract class WeekPickerBinding extends ViewDataBinding {
    /**
     * Of the constructor's views, only this list is kept as a field.
     */
    public final RecyclerView weeks;
    protected ReportMarker viewModel;

    protected WeekPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                LinearLayoutCompat header, RecyclerView weeks, AppCompatTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weeks = weeks;
    }

    public abstract void setViewModel(ReportMarker viewModel);

    public static WeekPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent(), which is null unless a default component has
        // been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WeekPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The returned binding is cast through inflateInternal's generic return; attachToRoot
        // decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_week_picker, root, attachToRoot, component);
    }

}
