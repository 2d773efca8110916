/*
 * Abstract binding for the geofences card. It exposes the header (itself a nested
 * ActionButtonBinding), the card, the RecyclerView list and a shimmer layout. It keeps the
 * geofence view, loading and empty values that concrete subclasses set. Instances come from the
 * static inflate factories for fragment_geofences_card.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.bike.view.GeofenceView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class GeofencesCardBinding extends ViewDataBinding {
    public final ActionButtonBinding header;
    public final CardView card;
    public final RecyclerView list;
    /**
     * Exposed as a field so callers can start or stop the shimmer animation directly.
     */
    public final ShimmerFrameLayout shimmerLayout;
    protected GeofenceView geofenceView;
    protected boolean loading;
    protected boolean empty;

    protected GeofencesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ActionButtonBinding header, CardView card, RecyclerView list,
                                   ShimmerFrameLayout shimmerLayout, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.card = card;
        this.list = list;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setGeofenceView(GeofenceView geofenceView);

    public abstract void setLoading(boolean loading);

    public abstract void setEmpty(boolean empty);

    public static GeofencesCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, null unless one was set, and delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GeofencesCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned binding's root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_geofences_card, root, attachToRoot, component);
    }

}
