/*
 * Binding for the fragment_ride_list layout: a RecyclerView of rides under a ConstraintLayout,
 * with nested bindings for the included summary card and toolbar. The loading flag and a
 * RideListView model are layout variables set through abstract setters. inflate returns the
 * binding for the inflated tree.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.ridedashboard.view.RideListView;

public abstract class RideListBinding extends ViewDataBinding {
  /**
   * A nested CardSummaryBinding, so the card's title, value and status views are reached through
   * this field.
   */
  @NonNull
  public final CardSummaryBinding summaryInclude;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LayoutMicrofloaterCardBinding toolbarInclude;

  @NonNull
  public final RecyclerView rideList;

  /**
   * Primitive, so it defaults to false and cannot be null, unlike the Boolean loading variable of
   * MainActivityBinding.
   */
  protected boolean loading;

  protected RideListView viewModel;

  protected RideListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardSummaryBinding summaryInclude, AppCompatTextView statusText, ConstraintLayout rootLayout,
      LayoutMicrofloaterCardBinding toolbarInclude, RecyclerView rideList, AppCompatTextView statusText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryInclude = summaryInclude;
    this.rootLayout = rootLayout;
    this.toolbarInclude = toolbarInclude;
    this.rideList = rideList;
  }

  @NonNull
  public static RideListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RideListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and the inflated view is then returned unattached.
    return ViewDataBinding.<RideListBinding>inflateInternal(inflater, R.layout.fragment_ride_list, root, attachToRoot, component);
  }

  public abstract void setLoading(boolean loading);

  public abstract void setViewModel(@Nullable RideListView viewModel);
}
