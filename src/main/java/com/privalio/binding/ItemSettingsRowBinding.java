/*
 * Declares the binding for a settings row with an icon, a title and a second image. A concrete
 * subclass implements setters for an OptionTapListener and two flags, checked and expanded. The
 * static inflate methods build an instance from the layout_item_settings_row layout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.settings.contract.OptionTapListener;

public abstract class ItemSettingsRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatImageView chevronView;

  @NonNull
  public final RelativeLayout rootLayout;

  protected OptionTapListener mSetting;

  /**
   * mChecked and mExpanded are primitives, so both start as false and can never be null.
   */
  protected boolean mChecked;

  protected boolean mExpanded;

  /**
   * titleText is stored as titleView and iconDivider as chevronView, so the image passed as
   * iconDivider is the one reached through chevronView.
   */
  protected ItemSettingsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatTextView titleText, AppCompatImageView iconDivider,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleText;
    this.chevronView = iconDivider;
    this.rootLayout = rootLayout;
  }

  public abstract void setSetting(@Nullable OptionTapListener setting);

  public abstract void setChecked(boolean checked);

  public abstract void setExpanded(boolean expanded);

  @NonNull
  public static ItemSettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean bindAttached) {
    // Uses DataBindingUtil's default component for callers without one.
    return inflate(inflater, group, bindAttached, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean bindAttached, @Nullable Object component) {
    // Inflates layout_item_settings_row into the optional group, attaching only if bindAttached is
    // true.
    return ViewDataBinding.<ItemSettingsRowBinding>inflateInternal(inflater, R.layout.layout_item_settings_row, group, bindAttached, component);
  }
}
