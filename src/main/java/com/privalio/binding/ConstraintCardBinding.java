/*
 * Abstract binding base for a card layout that keeps its ConstraintLayout as the public card
 * field. It leaves setLoading to a concrete subclass, which holds the value in the protected
 * loading field.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintCardBinding extends ViewDataBinding {
    public final ConstraintLayout card;
    protected boolean loading;

    protected ConstraintCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    View divider, AppCompatTextView titleText, AppCompatTextView valueText,
                                    ConstraintLayout card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
    }

    public abstract void setLoading(boolean loading);

}
