/*
 * Declares the view references and bindable values of an action sheet layout, with a constructor
 * that takes the inflated views and stores those the sheet exposes. A concrete subclass implements
 * the setters, which take a title, a subtitle, two button labels, a loading flag and an item.
 * Callers hand their values to those setters and read the public view fields directly.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.base.VisibilityListener;

public abstract class ActionSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView headerView;

  @NonNull
  public final AppCompatTextView bodyView;

  protected String mTitle;

  protected String mSubtitle;

  protected String mPrimaryText;

  protected String mSecondaryText;

  /**
   * This is a primitive, so it starts as false and can never be null, while the String and
   * listener fields start as null until something assigns them.
   */
  protected boolean mLoading;

  protected VisibilityListener mItem;

  protected String mFooter;

  /**
   * The parameter names differ from the field names: the view passed as titleView is stored as
   * headerView, and messageView is stored as bodyView.
   */
  protected ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, AppCompatButton secondaryButton, View separator,
      CardView cardView, AppCompatTextView titleView, AppCompatTextView messageView,
      LinearLayoutCompat overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cardView = cardView;
    this.headerView = titleView;
    this.bodyView = messageView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setSecondaryText(@Nullable String secondaryText);

  public abstract void setLoading(boolean loading);

  public abstract void setItem(@Nullable VisibilityListener item);
}
