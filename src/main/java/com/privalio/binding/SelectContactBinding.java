/*
 * Abstract binding for the contact selection screen. It exposes the cancel and confirm buttons,
 * the contact RecyclerView, an empty-state layout and two nested bindings for the progress bar and
 * header. It keeps a view model and a loading flag that concrete subclasses set through the
 * abstract setters. The static factories inflate fragment_select_contact, and the three-argument
 * overload supplies the default component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.invite.callback.InviteUpdateCallback;

public abstract class SelectContactBinding extends ViewDataBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final RecyclerView contactList;
    public final ConstraintLayout emptyLayout;
    /**
     * progressBar and header are nested bindings, so their inner views are reached through these
     * objects rather than as plain views.
     */
    public final ProgressBarBinding progressBar;
    public final SubHeaderWithLineBinding header;
    protected InviteUpdateCallback viewModel;
    protected boolean loading;

    protected SelectContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatButton cancelButton, LinearLayoutCompat linearLayoutCompat,
                                   AppCompatButton confirmButton, RecyclerView contactList,
                                   ConstraintLayout emptyLayout, AppCompatTextView emptyText,
                                   ProgressBarBinding progressBar, SubHeaderWithLineBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.contactList = contactList;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.header = header;
    }

    public abstract void setViewModel(InviteUpdateCallback viewModel);

    public abstract void setLoading(boolean loading);

    public static SelectContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout through data binding and returns its binding,
        // inferred here as SelectContactBinding. attachToRoot decides whether the inflated view is
        // added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_contact, root, attachToRoot, component);
    }

}
