/*
 * Abstract data-binding base for the bike location status card. Its constructor passes the
 * component, root and local field count to ViewDataBinding and stores the card and the status text
 * view; no bindable values or setters exist.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Status card holder with no variables; titleText is accepted but not stored.
 */
public abstract class LayoutBikeLocationStatusBinding extends ViewDataBinding {
    public final CardView card;
    public final AppCompatTextView statusText;

    protected LayoutBikeLocationStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatTextView titleText, CardView card, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.statusText = statusText;
    }

}
