/*
 * Declares the binding for a layout holding a button and one bindable GeofenceMapView variable,
 * whose setter a concrete subclass implements. The constructor hands the binding component, root
 * and local field count to ViewDataBinding and keeps only the button as a field.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.geofence.view.GeofenceMapView;

public abstract class ActionButtonBinding extends ViewDataBinding {
  @Bindable
  protected GeofenceMapView geofenceMapView;

  @NonNull
  public final AppCompatButton button;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, AppCompatTextView currentCard, AppCompatImageView currentIcon,
      LinearLayoutCompat currentContainer, AppCompatTextView currentValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  /**
   * Accepts null, so callers can clear the map view through this setter.
   */
  public abstract void setGeofenceMapView(@Nullable GeofenceMapView geofenceMapView);
}
