/*
 * Declares the binding for a geofence card row. It exposes one name text view to callers and holds
 * a Geofence and a GeofenceCallback as bindable properties that a concrete subclass renders.
 * Callers get an instance through inflate, which resolves the card layout and returns the subclass
 * instance built for it. They then push data in through the two setters.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bike.view.GeofenceCallback;
import com.privalio.ctkit.sdk.data.Geofence;

/**
 * Binding for layout_item_geofence_card with a Geofence and a callback as inputs.
 */
public abstract class LayoutItemGeofenceCardBinding extends ViewDataBinding {
  /**
   * The name view is fixed at construction and never replaced, so callers may keep the reference
   * for the life of the binding.
   */
  @NonNull
  public final AppCompatTextView geofenceName;

  @Bindable
  protected Geofence geofence;

  @Bindable
  protected GeofenceCallback callback;

  protected LayoutItemGeofenceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView geofenceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.geofenceName = geofenceName;
  }

  /**
   * A null Geofence is accepted; the layout's expressions must handle it.
   */
  public abstract void setGeofence(@Nullable Geofence geofence);

  /**
   * A null callback leaves the layout's expressions without a handler.
   */
  public abstract void setCallback(@Nullable GeofenceCallback callback);

  /**
   * Inflates layout_item_geofence_card with the default binding component.
   */
  @NonNull
  public static LayoutItemGeofenceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static LayoutItemGeofenceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads end here. The concrete type returned is whatever this layout resource maps
    // to, so the result is only valid if that layout produces a subclass of this class.
    return ViewDataBinding.<LayoutItemGeofenceCardBinding>inflateInternal(inflater, R.layout.layout_item_geofence_card, root, attachToRoot, component);
  }
}
