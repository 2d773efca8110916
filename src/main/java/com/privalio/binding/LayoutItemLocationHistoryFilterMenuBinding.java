/*
 * Declares the views and bindable inputs of one filter menu row. The row has a checkbox, an icon,
 * a container and a label, and takes a FilterModel to render and a FilterRowCallbacks to forward
 * clicks to. inflate selects the row layout and returns the concrete binding mapped to it. Callers
 * then push data through setFilter and setCallbacks, which the subclass turns into view updates
 * and click routing.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.d.l.filter.view.FilterRowCallbacks;
import com.privalio.filter.model.FilterModel;

/**
 * Binding for one row of the location history filter menu. It is bound to a filter model and a
 * callback target.
 */
public abstract class LayoutItemLocationHistoryFilterMenuBinding extends ViewDataBinding {
    /**
     * The views are public and final, so list adapters can read them directly without going
     * through the binding's data.
     */
    @NonNull
    public final AppCompatCheckBox selectCheckBox;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayoutCompat filterContainer;

    @NonNull
    public final AppCompatTextView label;

    /**
     * The inputs are protected so the concrete subclass can read them while binding and when
     * handling clicks. Callers change them only through the setters, which also schedule the
     * rebind.
     */
    @Bindable
    protected FilterModel mFilter;

    @Bindable
    protected FilterRowCallbacks mCallbacks;

    /**
     * Each argument is stored unchanged. None of these views is wired to the callbacks here, so
     * that wiring must be done by the subclass.
     */
    protected LayoutItemLocationHistoryFilterMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               AppCompatCheckBox selectCheckBox, AppCompatImageView icon,
                                               LinearLayoutCompat filterContainer, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectCheckBox = selectCheckBox;
        this.icon = icon;
        this.filterContainer = filterContainer;
        this.label = label;
    }

    /**
     * A null filter is accepted. In the concrete subclass it leaves the checkbox unchecked and
     * hides the icon and label, because a missing type unboxes to 0, which is not 2.
     */
    public abstract void setFilter(@Nullable FilterModel filter);

    /**
     * Passing null here leaves the row without any handler to call.
     */
    public abstract void setCallbacks(@Nullable FilterRowCallbacks callbacks);

    @NonNull
    public static LayoutItemLocationHistoryFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default DataBindingComponent when the caller supplies none.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemLocationHistoryFilterMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent,
                                                           @Nullable Object component) {
        // The cast depends on layout_item_location_history_filter_menu producing a subclass of
        // this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_location_history_filter_menu, parent, attachToParent, component);
    }
}
