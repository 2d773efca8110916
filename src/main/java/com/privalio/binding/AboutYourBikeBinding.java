/*
 * Data-binding holder for the fragment_about_your_bike layout: inflate builds the view tree and
 * returns this binding, which exposes only the root container LinearLayout as a field.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public abstract class AboutYourBikeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootContainer;

  protected AboutYourBikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerFrame, LinearLayout rootContainer, FrameLayout contentFrame,
      FrameLayout bottomFrame, FrameLayout sideFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
  }

  @NonNull
  public static AboutYourBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, for callers that need no custom binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutYourBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null, in which
    // case nothing is attached.
    return ViewDataBinding.<AboutYourBikeBinding>inflateInternal(inflater, R.layout.fragment_about_your_bike, root, attachToRoot, component);
  }
}
