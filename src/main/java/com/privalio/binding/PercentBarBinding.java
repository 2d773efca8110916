/*
 * Describes a bar split into a start view and an end view inside a root layout, with two bindable
 * floats, startPercent and endPercent, set through abstract setters. It has no inflate method and
 * appears as a nested binding, for example as the bars in the weekly report card.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PercentBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View startView;

  @NonNull
  public final View endView;

  /**
   * Both float fields read 0 until their setters are called.
   */
  @Bindable
  protected float startPercent;

  @Bindable
  protected float endPercent;

  protected PercentBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View startView, AppCompatImageView iconImage, View endView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.startView = startView;
    this.endView = endView;
  }

  public abstract void setStartPercent(float startPercent);

  public abstract void setEndPercent(float endPercent);
}
