/*
 * Abstract data-binding base whose constructor accepts the layout's views but passes only the
 * component, root and observable-field count on to ViewDataBinding.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {
    protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageView button, AppCompatImageView locateButton, LinearLayoutCompat rootLayout,
                              AppCompatImageView settingsButton, AppCompatImageView statisticsButton, AppCompatTextView locationText,
                              View toolbarDivider, LinearLayoutCompat toolbarLayout, AppCompatTextView toolbarTitle) {
        // _localFieldCount is the number of observable fields the concrete binding tracks, and
        // ViewDataBinding sizes its per-field listener storage from it.
        super(_bindingComponent, _root, _localFieldCount);
    }

}
