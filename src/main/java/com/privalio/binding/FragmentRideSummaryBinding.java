/*
 * Declares the public surface of the ride summary binding: ten view fields taken from constructor
 * arguments, protected variable fields, and abstract setters that the generated subclass
 * implements. inflate resolves fragment_ride_summary through ViewDataBinding.inflateInternal. The
 * subclass's setters store values in the protected fields, mark dirty bits and request a rebind,
 * and getDurationSeconds is the only accessor that reads a variable back out.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ride.viewmodel.RideDetailListener;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Base binding for fragment_ride_summary. Several views are stored under shorter field names than
 * the parameters they come from.
 */
public abstract class FragmentRideSummaryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ActionSheetBinding actionSheet;
    /**
     * Set from the fragRideSummaryConLay argument, which the subclass fills with slot 1; the
     * subclass also declares its own rootLayout for slot 0, so the same name refers to two
     * different views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MapView mapView;
    /**
     * Holds the mapViewParentCv argument, slot 4 in the subclass, which the subclass makes
     * clickable with the index-6 handler.
     */
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    /**
     * Holds the summaryDateTypeEt argument, which the subclass fills from slot 22, the rideName
     * view.
     */
    @NonNull
    public final AppCompatEditText input;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final AppCompatTextView distanceText;
    /**
     * Slot 3 in the subclass, the parent of one included label; its visibility follows setVisible.
     */
    @NonNull
    public final CardView emptyCard;
    /**
     * Slot 11 in the subclass; its visibility follows the value passed to setEmpty.
     */
    @NonNull
    public final CardView loadingCard;
    // variables
    protected RideDetailListener mViewModel;
    /**
     * The subclass stores setDate's argument here and setTitle's argument in mDate; this field is
     * shown as distanceStat's subtitle.
     */
    protected String mTitle;
    /**
     * In the subclass this holds setEmpty's argument, while mIsEmpty holds setLoading's argument.
     */
    protected boolean mIsLoading;
    protected boolean mIsEmpty;
    protected int mDurationSeconds;
    /**
     * Drives three visibilities at once in the subclass: slot 1 and the date label are GONE when
     * it is true, and emptyCard is GONE when it is false.
     */
    protected boolean mIsVisible;
    protected String mDate;
    protected String mDistance;

    /**
     * Parameters follow the layout's slot order. Only ten of them are kept: fragRideSummaryConLay
     * becomes rootLayout, mapViewKey becomes mapView, mapViewParentCv becomes summaryCard,
     * summaryDateTypeEt becomes input, summaryDate becomes dateText and summaryDistance becomes
     * distanceText.
     */
    protected FragmentRideSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CardView card, ActionSheetBinding actionSheet,
                                 ConstraintLayout fragRideSummaryConLay, ScrollView layoutContentNsv,
                                 MapView mapViewKey, CardView mapViewParentCv,
                                 ContentLoadingProgressBar progressBar, AppCompatTextView summaryTitle,
                                 LinearLayoutCompat summaryContentTableLl,
                                 AppCompatEditText summaryDateTypeEt,
                                 AppCompatTextView summaryDate, AppCompatTextView summaryDistance,
                                 View summarySpacerV, CardView emptyCard,
                                 CardView loadingCard, CardView singleMessageCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionSheet = actionSheet;
        this.rootLayout = fragRideSummaryConLay;
        this.mapView = mapViewKey;
        this.summaryCard = mapViewParentCv;
        this.progressBar = progressBar;
        this.input = summaryDateTypeEt;
        this.dateText = summaryDate;
        this.distanceText = summaryDistance;
        this.emptyCard = emptyCard;
        this.loadingCard = loadingCard;
    }

    @NonNull
    public static FragmentRideSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRideSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ride_summary, root, attachToRoot, component);
    }

    /**
     * Returns whatever the subclass's setDurationSeconds last stored. Before any call it is 0.
     */
    public int getDurationSeconds() {
        return mDurationSeconds;
    }

    public abstract void setViewModel(@Nullable RideDetailListener viewModel);

    public abstract void setTitle(@Nullable String title);

    public abstract void setDate(@Nullable String date);

    public abstract void setDistance(@Nullable String distance);

    public abstract void setLoading(boolean loading);

    public abstract void setEmpty(boolean empty);

    /**
     * The value is a count of seconds held as an int, with no range check made here.
     */
    public abstract void setDurationSeconds(int durationSeconds);

    public abstract void setVisible(boolean visible);
}
