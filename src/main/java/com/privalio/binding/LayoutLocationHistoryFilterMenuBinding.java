/*
 * Declares the filter menu binding. The apply button, filter container, recycler view and title
 * are stored from the constructor, and model is the only variable. A subclass locates the views,
 * passes them in by position and implements setModel. Callers inflate
 * layout_location_history_filter_menu and set the model, and the apply button then reports its
 * clicks to that model.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.d.l.filter.view.DismissListener;

/**
 * Filter menu base. Only the dismiss model is bindable.
 */
public abstract class LayoutLocationHistoryFilterMenuBinding extends ViewDataBinding {
    public final AppCompatButton applyButton;
    public final LinearLayout filterContainer;
    /**
     * Stays null until setModel is called, and the subclass reads it when the apply button is
     * clicked.
     */
    protected DismissListener model;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

    /**
     * Implementations store the model and mark it dirty, and clicks use whatever model is set at
     * that moment.
     */
    public abstract void setModel(DismissListener dismissListener);

    /**
     * The card, the constraint layout, the sixth argument and the trailing view are not stored.
     * titleText is the sixth view argument, not the seventh.
     */
    protected LayoutLocationHistoryFilterMenuBinding(Object bindingComponent, View root, int localFieldCount, AppCompatButton applyButton2, LinearLayout alarmUpperText, RecyclerView applyButton3, CardView alarmLowerText, ConstraintLayout imageViewUpper, AppCompatTextView imageViewLower, AppCompatTextView recyclerView2, View view) {
        super(bindingComponent, root, localFieldCount);
        this.applyButton = applyButton2;
        // The LinearLayout argument becomes filterContainer and the RecyclerView argument becomes
        // recyclerView, whatever their parameter names say.
        this.filterContainer = alarmUpperText;
        this.recyclerView = applyButton3;
        this.titleText = imageViewLower;
    }

    /**
     * Delegates to the four-argument overload, so both overloads inflate the same layout.
     */
    public static LayoutLocationHistoryFilterMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLocationHistoryFilterMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes layout_location_history_filter_menu generates this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_location_history_filter_menu, root, attachToRoot, bindingComponent);
    }
}
