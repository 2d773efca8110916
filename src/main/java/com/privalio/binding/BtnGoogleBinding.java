/*
 * Holds the card of the Google login button and the LoginActionModel its click calls. The card is
 * set once in the constructor and never changes.
 */
package com.privalio.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.LoginActionModel;

/**
 * Base for the login form binding; a concrete subclass implements setLoginData.
 */
public abstract class BtnGoogleBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    /**
     * Held for the layout expressions; null until setLoginData is called.
     */
    protected LoginActionModel mLoginData;
    protected BtnGoogleBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
    }
    /**
     * BtnGoogleBindingImpl stores the model, marks it dirty and requests a rebind.
     */
    public abstract void setLoginData(@Nullable LoginActionModel loginData);
}
