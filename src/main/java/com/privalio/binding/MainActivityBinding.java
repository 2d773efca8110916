/*
 * Binding for a screen layout with bottom navigation, a content loading progress bar, a nested
 * ActionSheetBinding header and a content LinearLayout under a ConstraintLayout root.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * headerLayout is a nested binding, so its own views are reached through it.
   */
  @NonNull
  public final ActionSheetBinding headerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout1, FrameLayout contentFrame, ConstraintLayout mainLayout,
      BottomNavigationView bottomNavigation, ContentLoadingProgressBar progressBar,
      ActionSheetBinding headerLayout, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.bottomNavigation = bottomNavigation;
    this.progressBar = progressBar;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
  }

  /**
   * Takes a boxed Boolean that may be null, unlike RideListBinding's primitive setLoading, so
   * implementations receive three possible states.
   */
  public abstract void setLoading(@Nullable Boolean loading);
}
