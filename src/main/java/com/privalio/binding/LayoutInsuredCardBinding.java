/*
 * Abstract base for a clickable card that keeps the card, its label, a text value and an
 * ActionCallback for a subclass to bind. The constructor hands the component, root and field count
 * to the base binding and then stores the card and the label.
 */
package com.privalio.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.privalio.bikes.presenter.contract.ActionCallback;

/**
 * Holds only the card and label; imageView is passed in but dropped. No setters are declared, so
 * mText and mModel are set only by subclasses.
 */
public abstract class LayoutInsuredCardBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;
    protected java.lang.String mText;
    /**
     * The subclass reads this when the card is clicked and runs it only if it is non-null.
     */
    protected ActionCallback mModel;
    protected LayoutInsuredCardBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.cardview.widget.CardView card
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.label = label;
    }
}
