/*
 * Binding base for a layout built around a ConstraintLayout that exposes only that container to
 * callers.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout container;

    /**
     * Title, card, divider, subtitle and footer views arrive from the caller but are dropped, so
     * code using this binding reaches them through the container's children.
     */
    protected ConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatTextView titleText, ConstraintLayout container,
                                CardView card, View dividerView, AppCompatTextView subtitleText,
                                LinearLayoutCompat footerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
