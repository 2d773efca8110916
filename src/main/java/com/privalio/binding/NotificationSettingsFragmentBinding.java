/*
 * Abstract data-binding class for the notification settings fragment layout. It exposes the root
 * layout, a recycler view and a nested ProgressBarBinding for the toolbar. It keeps a loading flag
 * and a NotificationSettingsView handler in protected fields for the concrete subclass behind
 * setLoading and setViewModel. Both static inflate methods end in inflateInternal with the
 * fragment_notification_settings layout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationSettingsFragmentBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Binding of the included toolbar layout; its own views and variables are reached through this
     * field.
     */
    public final com.privalio.binding.ProgressBarBinding toolbarBinding;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected boolean mLoading;
    protected com.privalio.feature.notification.view.NotificationSettingsView mHandler;

    /**
     * The title view is part of the generated parameter list but is not kept as a field.
     */
    protected NotificationSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.privalio.binding.ProgressBarBinding toolbarBinding
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbarBinding = toolbarBinding;
        this.recyclerView = recyclerView;
    }
    /**
     * The concrete subclass stores the value in mLoading and requests a rebind so the view
     * reflects it.
     */
    public abstract void setLoading(boolean Loading);
    public abstract void setViewModel(com.privalio.feature.notification.view.NotificationSettingsView ViewModel);

    /**
     * Passes DataBindingUtil's default component on to the overload below.
     */
    public static NotificationSettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NotificationSettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<NotificationSettingsFragmentBinding>inflateInternal(inflater, com.privalio.axa.R.layout.fragment_notification_settings, root, attachToRoot, bindingComponent);
    }

}
