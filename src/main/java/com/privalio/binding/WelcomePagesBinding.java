/*
 * Declares the abstract binding for fragment_welcome_pages: a ViewPager2, a DotsIndicator and a
 * skip button, with a Listener as its bindable data and a page-selected flag. Callers inflate it
 * through the static methods and pass the listener to setWelcomePage.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.privalio.axa.R;
import com.privalio.callbacks.Listener;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class WelcomePagesBinding extends ViewDataBinding {
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final AppCompatButton skipButton;

  /**
   * Nothing in this class connects the pager to dotsIndicator.
   */
  @NonNull
  public final ViewPager2 pager;

  @Bindable
  protected boolean mPageSelected;

  @Bindable
  protected Listener mWelcomePage;

  protected WelcomePagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DotsIndicator dotsIndicator, AppCompatImageView logo, CardView card,
      AppCompatButton skipButton, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsIndicator = dotsIndicator;
    this.skipButton = skipButton;
    this.pager = pager;
  }

  public abstract void setWelcomePage(@Nullable Listener welcomePage);

  @NonNull
  public static WelcomePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static WelcomePagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the welcome layout, adding it to root only when attachToRoot is true, and returns
    // the binding cast to this type.
    return ViewDataBinding.<WelcomePagesBinding>inflateInternal(inflater, R.layout.fragment_welcome_pages, root, attachToRoot, component);
  }
}
