/*
 * Abstract data-binding base for the battery statistic marker layout. Its constructor takes the
 * binding component, root view, local field count and nine layout views. It passes the first three
 * to ViewDataBinding and keeps one view in the public root field. The subclass decides which view
 * reaches which parameter through the order of its arguments.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps only one view out of the many the constructor receives.
 */
public abstract class LayoutBatteryStatisticMarkerViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * Of the nine view parameters only averageIcoContainer is kept. The rest, including the one
   * named root, are dropped once the call returns.
   */
  protected LayoutBatteryStatisticMarkerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View averageDivider, LinearLayoutCompat averageIcoContainer, AppCompatImageView averageIcon,
      AppCompatImageView mostRecentIcon, AppCompatTextView mostRecentText,
      AppCompatImageView recentIcon, AppCompatTextView recentText,
      LinearLayoutCompat root, AppCompatImageView topSpeedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root field is given averageIcoContainer, not the root argument. Code that reads root
    // gets that container.
    this.root = averageIcoContainer;
  }
}
