/*
 * Holds the title, icon and description views of one onboarding pager item and inflates
 * layout_item_ts_onboarding_pager. There are no bindable properties, so callers fill the three
 * views directly after inflating. The three-argument inflate supplies the default binding
 * component and forwards to the four-argument one.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public abstract class OnBoardingPagerItemBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Stores all three views passed in, in the same order as the fields.
   */
  protected OnBoardingPagerItemBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, AppCompatImageView iconImage,
      AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
  }

  @NonNull
  public static OnBoardingPagerItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pager items are usually created with their container as root and attachToRoot false, letting
    // the pager attach them; true would add the view immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnBoardingPagerItemBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is the inflated item view; the same layout resource is used for
    // every page.
    return ViewDataBinding.<OnBoardingPagerItemBindingBase>inflateInternal(inflater, R.layout.layout_item_ts_onboarding_pager, root, attachToRoot, component);
  }
}
