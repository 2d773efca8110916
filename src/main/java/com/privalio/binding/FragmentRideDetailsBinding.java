/*
 * Abstract base binding for the ride details layout. It exposes the mapped views and included
 * bindings as final fields, holds the values that the subclass's setters store, and provides
 * static inflate helpers. Values go in through the abstract setters, and the subclass decides when
 * they reach the views.
 */
package com.privalio.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ridedashboard.view.RideListActions;

/**
 * Base binding for the ride details screen; frameLayout and scrollView are accepted but not
 * stored.
 */
public abstract class FragmentRideDetailsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Included bindings are typed by their own binding classes and are driven through their own
     * setters, not as views.
     */
    @NonNull
    public final ActionSheetBinding actionSheet;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * MapView follows its own lifecycle; the owner of this binding has to forward lifecycle calls
     * to it.
     */
    @NonNull
    public final com.mapbox.mapboxsdk.maps.MapView mapView;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView distanceView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView durationView;
    /**
     * An included binding. The subclass sets the visibility of its root and attaches a click
     * listener there.
     */
    @NonNull
    public final IconTextBinding warning;
    @NonNull
    public final androidx.cardview.widget.CardView footerCard;
    /**
     * Values are preformatted strings, null until set; mLoading and mVisible default to false.
     */
    protected java.lang.String mStartTime;
    protected java.lang.String mEndTime;
    protected java.lang.String mDuration;
    protected java.lang.String mDistance;
    protected java.lang.String mAverageSpeed;
    protected java.lang.String mStartAddress;
    protected java.lang.String mEndAddress;
    protected boolean mLoading;
    protected boolean mVisible;
    protected java.lang.String mRideTitle;
    /**
     * The click target. The subclass reads it only when a click happens.
     */
    protected RideListActions mRideModel;
    protected FragmentRideDetailsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , androidx.appcompat.widget.AppCompatTextView titleView
        , ActionSheetBinding actionSheet
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.ScrollView scrollView
        , com.mapbox.mapboxsdk.maps.MapView mapView
        , androidx.cardview.widget.CardView cardView
        , androidx.appcompat.widget.AppCompatTextView distanceView
        , androidx.appcompat.widget.AppCompatTextView durationView
        , IconTextBinding warning
        , androidx.cardview.widget.CardView footerCard
        ) {
        // The constructor only stores references; no view is touched until the first rebind.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.actionSheet = actionSheet;
        this.constraintLayout = constraintLayout;
        this.mapView = mapView;
        this.cardView = cardView;
        this.distanceView = distanceView;
        this.durationView = durationView;
        this.warning = warning;
        this.footerCard = footerCard;
    }
    /**
     * Each setter is implemented by the subclass, which stores the value, marks it dirty and
     * schedules a rebind.
     */
    public abstract void setStartTime(@Nullable java.lang.String StartTime);
    public abstract void setEndTime(@Nullable java.lang.String endTime);
    public abstract void setDuration(@Nullable java.lang.String Duration);
    public abstract void setDistance(@Nullable java.lang.String Distance);
    public abstract void setAverageSpeed(@Nullable java.lang.String AverageSpeed);
    public abstract void setStartAddress(@Nullable java.lang.String startAddress);
    public abstract void setEndAddress(@Nullable java.lang.String endAddress);
    /**
     * loading and visible are primitives, so they have no null case.
     */
    public abstract void setLoading(boolean loading);
    /**
     * Only loading has a getter here.
     */
    public boolean getLoading() {
        return mLoading;
    }
    public abstract void setVisible(boolean visible);
    public abstract void setRideTitle(@Nullable java.lang.String rideTitle);
    public abstract void setRideModel(@Nullable RideListActions rideModel);

    /**
     * Uses the default binding component.
     */
    public static FragmentRideDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument form called with the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRideDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_ride_details.
        return ViewDataBinding.<FragmentRideDetailsBinding>inflateInternal(inflater, R.layout.fragment_ride_details, root, attachToRoot, component);
    }
}
