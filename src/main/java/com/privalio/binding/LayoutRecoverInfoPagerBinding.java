/*
 * Abstract binding for a pager screen: it keeps the ViewPager and the IndicatorView passed in by
 * the subclass, plus the recoveryPartnerListener that setPageState stores. The concrete class
 * reads that listener only when its click area is tapped.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privalio.customviews.IndicatorView;
import com.privalio.recovery.contracts.RecoveryPartnerListener;

/**
 * Data-binding base for a pager with an indicator bound to a recovery partner listener.
 */
public abstract class LayoutRecoverInfoPagerBinding extends ViewDataBinding {
  @Bindable
  protected RecoveryPartnerListener recoveryPartnerListener;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The image view is accepted but not stored.
   */
  protected LayoutRecoverInfoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemLayoutContainer, IndicatorView itemLayout, ViewPager scanLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // itemLayout and scanLayout become indicatorView and viewPager; the subclass fills them from
    // slots 4 and 2.
    this.indicatorView = itemLayout;
    this.viewPager = scanLayout;
  }

  /**
   * The setter is named setPageState, yet it sets recoveryPartnerListener.
   */
  public abstract void setPageState(@Nullable RecoveryPartnerListener recoveryPartnerListener);
}
