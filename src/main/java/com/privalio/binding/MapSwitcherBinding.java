/*
 * Abstract data-binding class for the fragment_map_switcher layout. It exposes a floating action
 * button, a card and a recycler view, declares no bound variables, and is created through the
 * inflate overloads.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MapSwitcherBinding extends ViewDataBinding {
    public final CardView cardView;
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;

    protected MapSwitcherBinding(Object bindingComponent, View root, int localFieldCount, FloatingActionButton fab2, CardView emptyLayout, RecyclerView mapRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        // Assigned by type and position: fab takes fab2, cardView takes emptyLayout and
        // recyclerView takes mapRecyclerView.
        this.fab = fab2;
        this.cardView = emptyLayout;
        this.recyclerView = mapRecyclerView;
    }

    /**
     * Supplies the default binding component from DataBindingUtil, which is null unless
     * registered.
     */
    public static MapSwitcherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MapSwitcherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates fragment_map_switcher and returns its binding; the view is attached to root
        // only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_map_switcher, root, attachToRoot, bindingComponent);
    }
}
