/*
 * Binds the dealers map screen, inflated from fragment_dealers_map, to a DealerListView model and
 * exposes its map view. Callers use one of the static inflate methods to get a concrete instance,
 * then pass a model to setViewModel.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.dealer.view.DealerListView;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class DealersMapBinding extends ViewDataBinding {

    // views
    @NonNull
    public final MapView mapView;
    // variables
    protected DealerListView mViewModel;

    /**
     * Of the views passed in, only mapView is stored; the back button, containers, sheet and
     * header are not kept.
     */
    protected DealersMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView backButton, FrameLayout container,
                                ConstraintLayout content, MapView mapView, FrameLayout sheet,
                                AppCompatTextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
    }

    /**
     * Uses the default binding component, so callers need supply only the inflater, parent and
     * attach flag.
     */
    @NonNull
    public static DealersMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DealersMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding; with attachToRoot false,
        // root only supplies layout parameters and the new view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dealers_map, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable DealerListView viewModel);
}
