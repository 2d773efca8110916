/*
 * Declares the abstract binding for fragment_health_statistic_dashboard: a FrameLayout container
 * holding a RecyclerView, with a StatisticsCallback as its bindable data. Callers obtain an
 * instance through the static inflate methods and then pass the callback through setStatistic.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.statistics.listener.StatisticsCallback;

public abstract class HealthStatisticDashboardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected StatisticsCallback mStatistic;

  protected HealthStatisticDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public abstract void setStatistic(@Nullable StatisticsCallback statistic);

  @NonNull
  public static HealthStatisticDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil, so
    // both overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HealthStatisticDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dashboard layout, adding it to root only when attachToRoot is true, and returns
    // the binding cast to this type.
    return ViewDataBinding.<HealthStatisticDashboardBinding>inflateInternal(inflater, R.layout.fragment_health_statistic_dashboard, root, attachToRoot, component);
  }
}
