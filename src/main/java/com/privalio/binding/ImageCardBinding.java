/*
 * Abstract binding for an image card that keeps the card, a ForegroundImageView and a badge image.
 * It declares one bindable text string, set through setText. No inflate helper is declared, so a
 * concrete subclass supplies instances.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.ForegroundImageView;

public abstract class ImageCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView card;
    @NonNull
    public final ForegroundImageView image;
    @NonNull
    public final AppCompatImageView badge;
    /**
     * Starts as null and is never assigned by this class.
     */
    @Bindable
    protected String text;

    /**
     * Of the six views passed in, only card, image and badge are stored as fields.
     */
    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView card
            , ForegroundImageView image
            , AppCompatImageView badge
            , View badgeLayout
            , View itemAddContainer
            , AppCompatImageView itemAddButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.image = image;
        this.badge = badge;
    }
    public abstract void setText(@Nullable String text);
}
