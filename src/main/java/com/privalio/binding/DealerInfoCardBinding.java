/*
 * Abstract binding for the dealer information card. It exposes the card's buttons, text views and
 * three nested row bindings. It holds the dealer, loading, empty and view-model values that
 * concrete subclasses set through the abstract setters. The static factories inflate
 * layout_dealer_info_card, and the three-argument form fills in the default binding component
 * before delegating to the four-argument form.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.dealer.view.LocationMapView;

public abstract class DealerInfoCardBinding extends ViewDataBinding {
    public final AppCompatButton callButton;
    public final AppCompatTextView nameText;
    /**
     * These are nested bindings rather than plain views, so the address, email and website rows'
     * own views are reached through these objects.
     */
    public final LayoutDealerInformationDataItemBinding addressPair;
    public final AppCompatTextView phoneText;
    public final LayoutDealerInformationDataItemBinding emailPair;
    public final LayoutDealerInformationDataItemBinding websitePair;
    public final CardView card;
    public final AppCompatButton directionsButton;
    protected Dealer dealer;
    protected boolean loading;
    protected boolean empty;
    protected LocationMapView viewModel;

    protected DealerInfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatButton callButton, AppCompatTextView nameText, CardView header,
                                    LayoutDealerInformationDataItemBinding addressPair, AppCompatTextView phoneText,
                                    LayoutDealerInformationDataItemBinding emailPair, LayoutDealerInformationDataItemBinding websitePair,
                                    AppCompatTextView titleText, CardView card, AppCompatButton directionsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callButton = callButton;
        this.nameText = nameText;
        this.addressPair = addressPair;
        this.phoneText = phoneText;
        this.emailPair = emailPair;
        this.websitePair = websitePair;
        this.card = card;
        this.directionsButton = directionsButton;
    }

    public abstract void setDealer(Dealer dealer);

    public abstract void setLoading(boolean loading);

    public abstract void setEmpty(boolean empty);

    public abstract void setViewModel(LocationMapView viewModel);

    /**
     * Uses whatever DataBindingUtil.getDefaultComponent() returns, which is null unless the app
     * has set a default component.
     */
    public static DealerInfoCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DealerInfoCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot behaves as in LayoutInflater: when true the inflated card is added to root.
        // inflateInternal's generic return is inferred as this binding type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dealer_info_card, root, attachToRoot, component);
    }

}
