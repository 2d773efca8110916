/*
 * Abstract data-binding class for the fragment_geofences_map layout, which combines a map view, an
 * overlay, a card with a pager, and an included action-button binding. The enabled flag and
 * GeofenceListView variable are stored by subclasses through the abstract setters, and isEnabled
 * reads the flag back. Callers obtain instances through the inflate overloads, which resolve the
 * binding component and pass the layout id to inflateInternal.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privalio.axa.R;
import com.privalio.geofence.view.GeofenceListView;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class GeofencesMapBinding extends ViewDataBinding {
    public final ActionButtonBinding bottomSheet;
    public final CardView cardViewSheet;
    /**
     * Written by the subclass's setEnabled; isEnabled below is the only reader here.
     */
    protected boolean enabled;
    protected GeofenceListView viewModel;
    public final FrameLayout mapContainer;
    public final ConstraintLayout mapOverlay;
    public final MapView mapView;
    public final ViewPager viewPager;
    public final AppCompatTextView titleText;

    public abstract void setEnabled(boolean enabled);

    public abstract void setViewModel(GeofenceListView view);

    protected GeofencesMapBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout bottomSheetButton, CardView bottomMenuProgressBar, ActionButtonBinding bottomMenuListView, ViewPager bottomMenu, AppCompatTextView recordsTitle, ConstraintLayout card, MapView views, AppCompatTextView progressBar) {
        super(bindingComponent, root, localFieldCount);
        // Each field takes the argument of its own type in order, not the one with its name; for
        // example, mapContainer takes bottomSheetButton and titleText takes progressBar.
        this.mapContainer = bottomSheetButton;
        this.cardViewSheet = bottomMenuProgressBar;
        this.bottomSheet = bottomMenuListView;
        this.viewPager = bottomMenu;
        this.mapOverlay = card;
        this.mapView = views;
        this.titleText = progressBar;
    }

    /**
     * Passes DataBindingUtil's default component, which is null unless set, to the deprecated
     * overload.
     */
    public static GeofencesMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GeofencesMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal returns the binding attached to the freshly inflated view tree; root is
        // only a parent when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_geofences_map, root, attachToRoot, bindingComponent);
    }

    /**
     * Returns whatever the subclass's setEnabled last stored; false if it has never been called.
     */
    public boolean isEnabled() {
        return this.enabled;
    }
}
