/*
 * Holds typed references to the four views of the bike callout layout and inflates that layout
 * through the data binding library. Both inflate overloads end in ViewDataBinding.inflateInternal
 * with no parent and attachToRoot false, so the caller must add the returned root view to a
 * hierarchy itself. The one-argument form only supplies the default binding component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public abstract class BikeCalloutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @Nullable
  public final AppCompatTextView detailTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  protected BikeCalloutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView, AppCompatTextView subtitleTextView,
      AppCompatTextView detailTextView, AppCompatImageView iconImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.detailTextView = detailTextView;
    this.iconImageView = iconImageView;
  }

  @NonNull
  public static BikeCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeCalloutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bike_callout, null, false, component);
  }
}
