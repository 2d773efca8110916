/*
 * Abstract binding for a floating no-connection card. It exposes the retry button and the card,
 * and keeps the visibility flag and a Refreshable that concrete subclasses set through the two
 * abstract setters.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.activity.contract.Refreshable;

public abstract class NoInternetFloaterView extends ViewDataBinding {
    public final AppCompatButton retryButton;
    public final CardView card;
    /**
     * Boxed Boolean, so unlike a primitive flag it can also hold null.
     */
    protected Boolean visible;
    protected Refreshable refreshable;

    protected NoInternetFloaterView(Object _bindingComponent, View _root, int _localFieldCount,
                                    AppCompatButton button, CardView card, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        // The button argument is published under the name retryButton.
        this.retryButton = button;
        this.card = card;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setRefreshable(Refreshable refreshable);

}
