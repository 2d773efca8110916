/*
 * Abstract binding for the fragment_dealer layout. It exposes four nested bindings (background,
 * appBar, navBar and swipe), a title text view, and two buttons, one of them a call button. It
 * declares bindable dealer data, a phone string, a BikeDealerView and the loading, online,
 * favorite and enabled state. Callers inflate it and supply these through the abstract setters,
 * while isLoading and isFavorite read the stored flags back.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.dealer.view.BikeDealerView;

public abstract class DealerBinding extends ViewDataBinding {

    /**
     * Each nested binding is kept as its own object, so its views are reached through it, for
     * example appBar.title.
     */
    @NonNull
    public final LayoutInformationTextBinding background;
    @NonNull
    public final InfoCardBinding appBar;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final CardImageBinding navBar;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final DealerStatusBinding swipe;
    @NonNull
    public final AppCompatButton callButton;
    /**
     * loading, online and favorite are primitives that read as false by default. dealer, phone,
     * viewModel and enabled start as null. enabled is a boxed Boolean, so it also has an unset
     * state besides true and false.
     */
    @Bindable
    protected Dealer dealer;
    @Bindable
    protected boolean loading;
    @Bindable
    protected boolean online;
    @Bindable
    protected String phone;
    @Bindable
    protected BikeDealerView viewModel;
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected boolean favorite;

    /**
     * Stores the retained views and nested bindings after the base class has registered the root
     * view and the local field count.
     */
    protected DealerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , LayoutInformationTextBinding background
            , InfoCardBinding appBar
            , AppCompatTextView title
            , NestedScrollView scrollView
            , CardImageBinding navBar
            , AppCompatButton button
            , DealerStatusBinding swipe
            , AppCompatButton callButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.appBar = appBar;
        this.title = title;
        this.navBar = navBar;
        this.button = button;
        this.swipe = swipe;
        this.callButton = callButton;
    }
    public abstract void setBike(@Nullable Bike bike);
    public abstract void setPhone(@Nullable String phone);
    public abstract void setEnabled(@Nullable Boolean enabled);
    /**
     * Returns the stored loading flag, which is false until a value is assigned.
     */
    public boolean isLoading() {
        return loading;
    }
    /**
     * Returns the stored favorite flag, which is false until a value is assigned.
     */
    public boolean isFavorite() {
        return favorite;
    }
    public abstract void setDealer(@Nullable Dealer dealer);
    public abstract void setLoading(boolean loading);
    public abstract void setOnline(boolean online);
    public abstract void setFavorite(boolean favorite);
    public abstract void setViewModel(@Nullable BikeDealerView viewModel);
    /**
     * Delegates with the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static DealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DealerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {

        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dealer, root, attachToRoot, bindingComponent);
    }
}
