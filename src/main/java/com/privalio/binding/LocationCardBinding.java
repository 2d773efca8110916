/*
 * Binds the bike location card, inflated from fragment_location_card, to a BikeLocationView model
 * plus a selected flag. The header is itself a nested binding, so its own views are reached
 * through it, while the icon, map and container are held directly. Inflate through a static
 * method, then set the model and the selection state.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bike.view.BikeLocationView;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class LocationCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LayoutBikeLocationStatusBinding header;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final FrameLayout container;
    // variables
    protected BikeLocationView mViewModel;
    protected boolean mIsSelected;

    /**
     * The nested header binding is passed in already created, so this class does not inflate it.
     */
    protected LocationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LayoutBikeLocationStatusBinding header, AppCompatImageView icon, MapView mapView,
                                  FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.icon = icon;
        this.mapView = mapView;
        this.container = container;
    }

    /**
     * Delegates to the four-argument inflate with the default binding component.
     */
    @NonNull
    public static LocationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocationCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_card, root, attachToRoot, component);
    }

    /**
     * Separate from setViewModel, so selection can change without replacing the model.
     */
    public abstract void setSelected(boolean selected);

    public abstract void setViewModel(@Nullable BikeLocationView viewModel);
}
