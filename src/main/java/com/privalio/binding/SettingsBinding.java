/*
 * Abstract data-binding class for the fragment_settings layout. It exposes a settings list, a
 * progress bar, containers, a title and an included action-sheet binding. It also declares busy
 * and refreshing flags and an OptionsView that concrete subclasses store through the abstract
 * setters. Instances come from inflate, which resolves the binding component and passes the layout
 * id to ViewDataBinding.inflateInternal.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.settings.contract.OptionsView;

public abstract class SettingsBinding extends ViewDataBinding {
    public final ActionSheetBinding actionSheet;
    /**
     * Set only by the subclass's setBusy; like refreshing, it stays false until its setter runs.
     */
    protected boolean busy;
    public final ConstraintLayout parent;
    public final ContentLoadingProgressBar progressBar;
    public final LinearLayout rotateLayout;
    public final RecyclerView settingsList;
    protected boolean refreshing;
    public final AppCompatTextView alarmTitle;
    protected OptionsView viewModel;

    public abstract void setBusy(boolean busy);

    public abstract void setRefreshing(boolean refreshing);

    public abstract void setViewModel(OptionsView manager);

    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView statusTitle, ConstraintLayout runningAction, ActionSheetBinding settingsList, ContentLoadingProgressBar progressBar, LinearLayout actionSheet, RecyclerView alarmTitle) {
        super(bindingComponent, root, localFieldCount);
        // Fields are filled by matching argument types in order, not names; for example,
        // settingsList takes alarmTitle and rotateLayout takes actionSheet.
        this.alarmTitle = statusTitle;
        this.parent = runningAction;
        this.actionSheet = settingsList;
        this.progressBar = progressBar;
        this.rotateLayout = actionSheet;
        this.settingsList = alarmTitle;
    }

    /**
     * Delegates with DataBindingUtil's default component, which is null unless registered through
     * setDefaultComponent.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal builds the view tree for fragment_settings and returns the binding; root
        // is used as parent only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, bindingComponent);
    }
}
