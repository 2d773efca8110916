/*
 * Declares the view fields and the bike variable for the not-connected bike details layout, plus
 * the inflate entry points that build the concrete binding through the data binding library. The
 * card and the three InfoTextBinding rows are set once in the constructor and never reassigned.
 * setBike is left to the subclass, which records the bike and fills the rows.
 */
package com.privalio.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;

/**
 * Base binding for bike details when not connected; three included InfoText bindings hold the
 * detail rows.
 */
public abstract class FragmentNotConnectedBikeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final InfoTextBinding firstInfo;
    @NonNull
    public final InfoTextBinding secondInfo;
    @NonNull
    public final InfoTextBinding thirdInfo;
    /**
     * Null until setBike is called.
     */
    protected Bike mBike;
    protected FragmentNotConnectedBikeDetailsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , InfoTextBinding firstInfo
        , InfoTextBinding secondInfo
        , InfoTextBinding thirdInfo
        ) {
        // _localFieldCount goes straight to ViewDataBinding; this class stores nothing from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.firstInfo = firstInfo;
        this.secondInfo = secondInfo;
        this.thirdInfo = thirdInfo;
    }
    /**
     * A null bike is allowed; the subclass then writes null values into all three rows.
     */
    public abstract void setBike(@Nullable Bike bike);

    /**
     * Uses the default binding component.
     */
    public static FragmentNotConnectedBikeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component set through DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNotConnectedBikeDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_not_connected_bike_details.
        return ViewDataBinding.<FragmentNotConnectedBikeDetailsBinding>inflateInternal(inflater, R.layout.fragment_not_connected_bike_details, root, attachToRoot, component);
    }
}
