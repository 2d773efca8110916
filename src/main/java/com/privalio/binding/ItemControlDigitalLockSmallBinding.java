/*
 * Abstract binding for a small text label. It holds the label view and two bindable inputs, a
 * FeaturesCallback status and an enabled flag. A subclass implements the setters to store the
 * value and schedule a rebind.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bikes.presenter.contract.FeaturesCallback;

/**
 * Status label binding driven by a FeaturesCallback and a nullable enabled flag.
 */
public abstract class ItemControlDigitalLockSmallBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView label;
    /**
     * The subclass calls back into this value when the card is tapped.
     */
    @Bindable
    protected FeaturesCallback status;
    /**
     * The flag can be null as well as true or false, and subclasses must handle null.
     */
    @Bindable
    protected Boolean enabled;

    protected ItemControlDigitalLockSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView label
    ) {
        // Only the label view is kept; its text comes from whatever the subclass binds.
        super(_bindingComponent, _root, _localFieldCount);
        // The label is public and final, so callers can reach the view directly without going
        // through the root.
        this.label = label;
    }
    public abstract void setStatus(@Nullable FeaturesCallback status);
    public abstract void setEnabled(@Nullable Boolean enabled);
}
