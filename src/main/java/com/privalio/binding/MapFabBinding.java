/*
 * Abstract binding for a map screen with a back button, a floating action button and a container
 * frame. It also holds a bindable VisibilityListener in state. It has no setters or inflate
 * helpers, and this class never writes state, so state stays null unless a subclass assigns it.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.base.VisibilityListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapFabBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final FrameLayout container;
    @Bindable
    protected VisibilityListener state;

    /**
     * Of the six views passed in, including the MapView and the carousel, only backButton, fab and
     * container are stored as fields.
     */
    protected MapFabBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backButton
            , FloatingActionButton fab
            , FrameLayout container
            , MapView mapView
            , CardView carouselContainer
            , RecyclerView carousel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.fab = fab;
        this.container = container;
    }
}
