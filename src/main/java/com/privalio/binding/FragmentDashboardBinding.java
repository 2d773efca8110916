/*
 * Declares the abstract data-binding base for the dashboard fragment, keeping the root layout, the
 * included card binding and the content frame as final fields. inflate loads layout
 * fragment_dashboard through ViewDataBinding.inflateInternal and returns the concrete binding
 * built for it. The type declares no bindable values, so changes to the card go through
 * bottomInclude.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Binding for the dashboard fragment. It exposes the layout, the included bottom card and the
 * content frame.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dashboardLayout;

  /**
   * bottomInclude is a child binding, not a view, so its values are set through its own setters.
   */
  @NonNull
  public final LayoutMicrofloaterCardBinding bottomInclude;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The toolbar, frameLayout1, bottomFrame and scrollView parameters are accepted but not kept, so
   * those views cannot be reached through this binding.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat toolbarLayout, FrameLayout frameLayout1, ConstraintLayout dashboardLayout,
      LayoutMicrofloaterCardBinding bottomInclude, FrameLayout bottomFrame, FrameLayout contentFrame,
      NestedScrollView scrollView) {
    // The superclass is initialised first; the three kept references are stored after it and never
    // change.
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardLayout = dashboardLayout;
    this.bottomInclude = bottomInclude;
    this.contentFrame = contentFrame;
  }

  /**
   * Delegates to the overload with the default component.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. Inflates fragment_dashboard with the given component.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to the inflater unchanged; with a null root nothing is attached.
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }
}
