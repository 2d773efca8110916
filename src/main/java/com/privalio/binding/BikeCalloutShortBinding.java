/*
 * Holds the one text view of the bike_callout_short layout and builds instances by inflating that
 * layout through the data binding library. The one-argument inflate supplies the default binding
 * component and hands off to the two-argument version.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public abstract class BikeCalloutShortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView calloutText;

  protected BikeCalloutShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView calloutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calloutText = calloutText;
  }

  @NonNull
  public static BikeCalloutShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeCalloutShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root view gets no layout params from a
    // container and is not attached anywhere, so the caller must add it to a view tree itself.
    return ViewDataBinding.<BikeCalloutShortBinding>inflateInternal(inflater, R.layout.bike_callout_short, null, false, component);
  }
}
