/*
 * Abstract binding base for a card with an action button. It holds references to the button and
 * its ConstraintLayout container, and leaves setCardData to a subclass, which has the protected
 * cardData field for the SimpleCallback.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privalio.recovery.contracts.SimpleCallback;

public abstract class ButtonCardBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final ConstraintLayout cardContainer;
    protected SimpleCallback cardData;

    /**
     * Of the five views passed in, only the button and the container are stored; the image views
     * and the text view are accepted but not kept.
     */
    protected ButtonCardBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatButton appCompatButton, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView) {
        super(obj, view, i);
        this.actionButton = appCompatButton;
        this.cardContainer = constraintLayout;
    }

    public abstract void setCardData(SimpleCallback simpleCallback);
}
