/*
 * Abstract binding that exposes a card and its two buttons as final fields. It also holds the
 * navigation listener and the enabled flag, which the concrete class's setters store and its
 * binding pass and click handler read.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.activity.contract.NavigationListener;

/**
 * Base binding for a card with two buttons, a status listener and an enabled flag.
 */
public abstract class NoInternetPictFloatrBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    public final androidx.cardview.widget.CardView cardView;
    /**
     * Read only when a button is tapped, not during a binding pass, so it may stay null until
     * setStatus runs.
     */
    protected NavigationListener mStatus;
    /**
     * Defaults to false, so the card stays invisible until setEnabled(true) is applied.
     */
    protected boolean mEnabled;
    /**
     * The status text view is accepted but not stored in any field here.
     */
    protected NoInternetPictFloatrBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton primaryButton, androidx.appcompat.widget.AppCompatButton secondaryButton, androidx.cardview.widget.CardView cardView, androidx.appcompat.widget.AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cardView = cardView;
    }
    public abstract void setStatus(NavigationListener status);
    public abstract void setEnabled(boolean enabled);
}
