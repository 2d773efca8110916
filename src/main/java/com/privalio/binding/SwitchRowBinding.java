/*
 * Binds a settings row made of a label and a switch to a FeaturesCallback, a BikeStatus item, a
 * nullable checked value and a label string. The callback is stored directly by this class, while
 * the item, checked state and label are left to a subclass that updates the views.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.bikes.presenter.contract.FeaturesCallback;
import com.privalio.state.BikeStatus;

public abstract class SwitchRowBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final FrameLayout container;
    // variables
    protected FeaturesCallback mViewModel;
    /**
     * Boxed Boolean, so a row can carry no checked value at all, distinct from false.
     */
    protected Boolean mIsChecked;
    protected BikeStatus mSettingItem;
    protected String mLabel;

    protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AppCompatTextView labelText, SwitchCompat toggle,
                               FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.toggle = toggle;
        this.container = container;
    }

    /**
     * The row's tap handler reads mViewModel when tapped, so setting it needs no rebind.
     */
    public void setViewModel(@Nullable FeaturesCallback viewModel) {
        this.mViewModel = viewModel;
    }

    public abstract void setSettingItem(@Nullable BikeStatus settingItem);

    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setLabel(@Nullable String label);
}
