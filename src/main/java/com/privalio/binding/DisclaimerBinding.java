/*
 * Exposes the title, body and web views of the disclaimer fragment layout and holds a
 * LicensesListener as its bindable view model. Callers get an instance through inflate, which
 * hands the layout, the parent and the attach flag to ViewDataBinding.inflateInternal. A concrete
 * subclass supplies setViewModel.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.customviews.CustomWebView;
import com.privalio.disclaimer.callback.LicensesListener;

public abstract class DisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView bodyTextView;

  @NonNull
  public final CustomWebView webView;

  @Bindable
  protected LicensesListener mViewModel;

  /**
   * The root constraint layout and the scroll view are accepted but not kept, so only three views
   * are reachable as fields.
   */
  protected DisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ConstraintLayout, AppCompatTextView titleTextView,
      AppCompatTextView bodyTextView, ScrollView nestedScrollView, CustomWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.bodyTextView = bodyTextView;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable LicensesListener viewModel);

  @NonNull
  public static DisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_disclaimer, root, attachToRoot, component);
  }
}
