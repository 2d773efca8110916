/*
 * Abstract binding for a dealer status card. It keeps the name and code texts, the card and the
 * logo as public fields, and stores the selected flag, the Dealer and the Cancellable state in
 * protected fields for the abstract setters that a subclass implements.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.dealer.view.Cancellable;

public abstract class DealerStatusBinding extends ViewDataBinding {
    public final AppCompatTextView nameText;

    public final AppCompatTextView codeText;

    public final CardView card;


    public final AppCompatImageView logo;

    /**
     * This is a boxed Boolean, so it holds null until a value is set.
     */
    protected Boolean selected;


    protected Dealer dealer;


    protected Cancellable state;

    protected DealerStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView nameText, AppCompatTextView codeText, CardView card, AppCompatImageView logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.codeText = codeText;
        this.card = card;
        this.logo = logo;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setDealer(Dealer dealer);

    public abstract void setState(Cancellable state);

}
