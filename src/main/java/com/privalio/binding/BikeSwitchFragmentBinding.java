/*
 * Abstract data-binding class for the bike switch fragment layout. It keeps the layout's recycler
 * view and holder layout, plus a protected handler field for the concrete subclass behind
 * setViewModel. Both static inflate methods end in ViewDataBinding.inflateInternal with the
 * fragment_bike_switch layout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BikeSwitchFragmentBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.LinearLayoutCompat holderLayout;
    protected com.privalio.bikeswitch.contract.BikeSwitchView mHandler;

    /**
     * The title view is received with the other views but, unlike them, not kept in a field.
     */
    protected BikeSwitchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.LinearLayoutCompat holderLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.holderLayout = holderLayout;
    }
    public abstract void setViewModel(com.privalio.bikeswitch.contract.BikeSwitchView ViewModel);

    /**
     * Uses the app-wide default binding component, which DataBindingUtil holds, so callers need
     * not pass one.
     */
    public static BikeSwitchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BikeSwitchFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<BikeSwitchFragmentBinding>inflateInternal(inflater, com.privalio.axa.R.layout.fragment_bike_switch, root, attachToRoot, bindingComponent);
    }

}
