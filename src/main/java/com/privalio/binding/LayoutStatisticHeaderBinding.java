/*
 * Abstract binding base for a statistics header card: it exposes the card, content and footer
 * layouts, title, shimmer placeholder, icon and divider, declares bindable bike, BikeCardListener,
 * show-details and show-loading fields with abstract setters, and inflates itself from
 * layout_statistic_header.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.statistics.listener.BikeCardListener;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LayoutStatisticHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Exposed as a public field, so callers can reach the shimmer view directly.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout footerLayout;

  @Bindable
  protected Bike mBike;

  @Bindable
  protected BikeCardListener mStatistics;

  /**
   * Like mShowLoading, this flag is false until a setter runs, as Java boolean fields start.
   */
  @Bindable
  protected boolean mShowDetails;

  @Bindable
  protected boolean mShowLoading;

  protected LayoutStatisticHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout contentLayout, AppCompatTextView titleText,
      LinearLayoutCompat headerLayout, ShimmerFrameLayout shimmerLayout,
      AppCompatImageView icon, View divider, ConstraintLayout footerLayout,
      LinearLayoutCompat bottomLayout, AppCompatTextView detailText) {
    // headerLayout, bottomLayout and detailText are accepted but not kept as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.shimmerLayout = shimmerLayout;
    this.icon = icon;
    this.divider = divider;
    this.footerLayout = footerLayout;
  }

  public abstract void setBike(@Nullable Bike bike);

  public abstract void setShowDetails(boolean showDetails);

  public abstract void setStatistics(@Nullable BikeCardListener statistics);

  public abstract void setShowLoading(boolean showLoading);

  @NonNull
  public static LayoutStatisticHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates using DataBindingUtil's default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStatisticHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates layout_statistic_header into parent, adding the root to it only when attachToParent
    // is true, and returns the binding for that root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_statistic_header, parent, attachToParent, component);
  }
}
