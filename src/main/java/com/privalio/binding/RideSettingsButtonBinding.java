/*
 * Abstract data binding for a settings row. The constructor stores the root layout, icon and two
 * text views as public fields. The bindable title and subtitle fields hold the strings that the
 * concrete class's setters receive and its binding pass shows.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for a row with an icon, a title and a subtitle.
 */
public abstract class RideSettingsButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String title;

  /**
   * Mapping is by position: url becomes titleText and distanceItem becomes subtitleText.
   */
  protected RideSettingsButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, AppCompatImageView iconImage, AppCompatTextView url,
      AppCompatTextView distanceItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = iconImage;
    this.titleText = url;
    this.subtitleText = distanceItem;
  }

  /**
   * Nullable: the concrete setter stores null as given and still marks the subtitle dirty.
   */
  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);
}
