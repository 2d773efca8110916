/*
 * Abstract binding for the layout_item_rides_card list item, exposing left and right text views,
 * an icon and a status text view. Callers inflate it, then pass a Ride and a RideClickListener
 * through setRide and setType, which a concrete subclass implements.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ridedashboard.view.RideClickListener;

public abstract class RidesCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatTextView rightText;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView status;
    /**
     * Both variables start as null. The click listener is stored in the field named type, which
     * setType receives.
     */
    @Bindable
    protected Ride ride;
    @Bindable
    protected RideClickListener type;

    /**
     * Stores four of the views after the base constructor has registered the root; cardView is
     * reachable only through the root view.
     */
    protected RidesCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView leftText
            , AppCompatTextView rightText
            , CardView cardView
            , AppCompatImageView icon
            , AppCompatTextView status
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
        this.icon = icon;
        this.status = status;
    }
    public abstract void setRide(@Nullable Ride ride);
    public abstract void setType(@Nullable RideClickListener type);
    /**
     * Delegates with the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static RidesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RidesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_rides_card, root, attachToRoot, bindingComponent);
    }
}
