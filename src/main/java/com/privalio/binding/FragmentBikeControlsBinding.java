/*
 * Declares the views and variables of the bike controls fragment layout and leaves the variable
 * setters to a concrete subclass. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.fragment_bike_controls, so the binding returned is the one the data binding
 * library creates for that layout. The header, footer and actions are included layouts held as
 * their own bindings, while controlsContainer is a plain LinearLayout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.state.BikeStatus;
import com.privalio.bikes.presenter.contract.FeaturesCallback;

public abstract class FragmentBikeControlsBinding extends ViewDataBinding {

    /**
     * The subclass setters store the variable values here, and each stays null until it is set.
     */
    @Nullable
    protected Boolean mShowDescription;
    @Nullable
    protected Boolean mShowFooter;
    @Nullable
    protected FeaturesCallback mDealer;
    @Nullable
    protected BikeStatus mStoreInfo;

    /**
     * Returns null until a subclass stores a value in mStoreInfo.
     */
    public BikeStatus getStoreInfo() {
        return mStoreInfo;
    }

    public abstract void setShowDescription(@Nullable Boolean Show);

    public abstract void setShowFooter(@Nullable Boolean Show);

    public abstract void setDealer(@Nullable FeaturesCallback Bike);

    // Inner Bound Views
    @NonNull
    public final ItemControlDigitalLockSmallBinding controlsHeader;
    @NonNull
    public final LinearLayout controlsContainer;
    @NonNull
    public final StatusTextBinding controlsFooter;
    @NonNull
    public final SwitchRowBinding controlsActions;

    protected FragmentBikeControlsBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount
            , ItemControlDigitalLockSmallBinding controlsHeader
            , LinearLayout controlsContainer
            , StatusTextBinding controlsFooter
            , SwitchRowBinding controlsActions
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.controlsHeader = controlsHeader;
        this.controlsContainer = controlsContainer;
        this.controlsFooter = controlsFooter;
        this.controlsActions = controlsActions;
    }
    @NonNull
    public static FragmentBikeControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default binding component from DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBikeControlsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root, and a null
        // bindingComponent is accepted.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bike_controls, root, attachToRoot, bindingComponent);
    }

}
