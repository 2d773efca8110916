/*
 * Binds the bike data recovery screen, inflated from fragment_recover_data_bike, to a
 * BikeSelectionView model, an error message and a loading flag. It exposes the bike spinner, a
 * nested CardButtonBinding header, title and subtitle texts, a list and the serial number input.
 * Callers inflate it with a static method and then drive it through the three setters, whose
 * effect on the views is implemented in a subclass.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.recovery.contracts.BikeSelectionView;

public abstract class RecoverDataBikeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatSpinner bikeSpinner;
    @NonNull
    public final CardButtonBinding header;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatEditText serialInput;
    // variables
    protected BikeSelectionView mViewModel;
    protected String mErrorText;
    protected boolean mIsLoading;

    /**
     * The root container and the error text view are taken as arguments but not kept, so callers
     * change the error through setErrorText rather than through a view field.
     */
    protected RecoverDataBikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RelativeLayout container, AppCompatSpinner bikeSpinner,
                                     CardButtonBinding header, AppCompatTextView titleText,
                                     AppCompatTextView subtitleText, RecyclerView recyclerView,
                                     AppCompatEditText serialInput, AppCompatTextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bikeSpinner = bikeSpinner;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.serialInput = serialInput;
    }

    @NonNull
    public static RecoverDataBikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorthand for the four-argument inflate with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecoverDataBikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recover_data_bike, root, attachToRoot, component);
    }

    public abstract void setErrorText(@Nullable String errorText);

    /**
     * A plain boolean, unlike the nullable model and error text, so loading is always either on or
     * off.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setViewModel(@Nullable BikeSelectionView viewModel);
}
