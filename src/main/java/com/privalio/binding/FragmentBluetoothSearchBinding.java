/*
 * Declares the typed handle for the fragment_bluetooth_search layout: the four views it exposes,
 * the two bound variables and the static inflate entry points. The inflate methods build the
 * layout through ViewDataBinding.inflateInternal, which returns the concrete subclass. Callers
 * then feed data in through setViewModel and setStatusText. The subclass supplies those setters
 * and decides when the views are refreshed.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.axa.R;
import com.privalio.registration.view.ConfirmView;

/**
 * Base binding for fragment_bluetooth_search, with a ConfirmView model and a status text.
 */
public abstract class FragmentBluetoothSearchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatButton retryButton;
    @NonNull
    public final DescriptionCardBinding header;
    // variables
    protected ConfirmView mViewModel;
    protected String mStatusText;

    /**
     * The arguments must follow the layout's slot order. All four views are kept as fields.
     */
    protected FragmentBluetoothSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatButton cancelButton, LottieAnimationView animationView,
                                     AppCompatButton retryButton, DescriptionCardBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.animationView = animationView;
        this.retryButton = retryButton;
        this.header = header;
    }

    @NonNull
    public static FragmentBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form called with the default component. Any binding adapters
        // registered in that component take part in the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_search, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable ConfirmView viewModel);

    public abstract void setStatusText(@Nullable String statusText);
}
