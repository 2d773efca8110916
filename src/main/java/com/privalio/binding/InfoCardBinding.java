/*
 * Abstract binding for a card with three text views (title, value and label) inside a CardView. It
 * declares bindable name, subtitle and description strings, set through the abstract setters. It
 * has no inflate helper, and DealerBinding holds one as its nested appBar binding.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InfoCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView value;
    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final CardView card;
    /**
     * All three strings start as null. This class does not tie any of them to a particular text
     * view.
     */
    @Bindable
    protected String name;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String description;

    /**
     * Stores the three text views and the card after the base constructor has registered the root
     * view.
     */
    protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView title
            , AppCompatTextView value
            , AppCompatTextView label
            , CardView card
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
        this.label = label;
        this.card = card;
    }
    public abstract void setName(@Nullable String name);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setDescription(@Nullable String description);
}
