/*
 * Exposes a Mapbox MapView with a title and a subtitle text. It carries four bindable inputs, each
 * with an abstract setter: a nullable Integer counter and visible, enabled and selected flags. The
 * class declares no inflate method.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapOverlayBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  /**
   * Integer rather than int, so an unset counter is null, while the three boolean flags default to
   * false.
   */
  @Bindable
  protected Integer mCounter;

  @Bindable
  protected boolean mVisible;

  @Bindable
  protected boolean mEnabled;

  @Bindable
  protected boolean mSelected;

  protected MapOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, AppCompatTextView titleTextView, AppCompatTextView subtitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
  }

  public abstract void setEnabled(boolean Enabled);

  public abstract void setVisible(boolean Visible);

  public abstract void setCounter(@Nullable Integer Counter);

  public abstract void setSelected(boolean Selected);
}
