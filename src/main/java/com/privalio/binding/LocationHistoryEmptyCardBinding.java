/*
 * Abstract binding for the empty-state card of the location history. It exposes only the card's
 * button as a field. The static factories inflate layout_location_history_empty_card, with the
 * three-argument overload filling in the default binding component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public abstract class LocationHistoryEmptyCardBinding extends ViewDataBinding {
    public final AppCompatButton button;

    protected LocationHistoryEmptyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              AppCompatTextView messageText, CardView card, RelativeLayout root,
                                              AppCompatButton button, AppCompatImageView icon, LinearLayoutCompat linearLayoutCompat,
                                              AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the views passed in, only button is kept as a public field.
        this.button = button;
    }

    public static LocationHistoryEmptyCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() is null unless the app has registered a default
        // component, in which case that component is used here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocationHistoryEmptyCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated card is added to root. In either case the
        // returned binding's getRoot() gives the card's top view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_location_history_empty_card, root, attachToRoot, component);
    }

}
