/*
 * Abstract binding that exposes an address label and a city label and keeps two strings and an
 * AddressView model for a subclass to apply. The constructor passes the component, root and field
 * count to the base binding and then stores both label views.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.privalio.dealer.view.AddressView;

/**
 * Base for two text labels with an address model. Subclasses supply the setters.
 */
public abstract class LayoutDealerInformationDataItemBinding extends ViewDataBinding {
    public final AppCompatTextView addressLabel;
    public final AppCompatTextView cityLabel;
    protected String firstText;
    /**
     * Kept for the subclass; nothing in this class reads it.
     */
    protected AddressView model;
    protected String secondText;

    public abstract void setFirstText(String str);

    public abstract void setModel(AddressView addressView);

    public abstract void setSecondText(String str);

    /**
     * The first argument goes to addressLabel and the second to cityLabel.
     */
    protected LayoutDealerInformationDataItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView addressLabel2, AppCompatTextView cityLabel2) {
        super(bindingComponent, root, localFieldCount);
        this.addressLabel = addressLabel2;
        this.cityLabel = cityLabel2;
    }
}
