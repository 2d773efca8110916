/*
 * Abstract binding that exposes its card view and keeps a protected view model field, leaving the
 * view model setter to concrete subclasses.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LoginCardBinding extends ViewDataBinding {

    // views
    public final androidx.cardview.widget.CardView card;
    // variables
    protected com.privalio.component.login.listener.LoginActionModel mViewModel;

    protected LoginCardBinding(Object _bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView card) {
        // localFieldCount goes straight to ViewDataBinding.
        super(_bindingComponent, root, localFieldCount);
        this.card = card;
    }
    public abstract void setViewModel(com.privalio.component.login.listener.LoginActionModel ViewModel);

}
