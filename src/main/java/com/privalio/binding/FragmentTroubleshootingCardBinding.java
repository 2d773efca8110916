/*
 * Declares the binding for an expandable troubleshooting card, exposing its button, dividers,
 * title, body, content area and card. A concrete subclass implements setters for a headline, a
 * detail, an action label, an open flag, an enabled flag, a label and an IssueView item. Getters
 * read the open flag, the enabled flag and the label straight from the protected fields. The
 * static inflate methods create an instance from the fragment_troubleshooting_card layout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.troubleshooting.view.IssueView;

public abstract class FragmentTroubleshootingCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView bodyView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final CardView cardView;

  protected IssueView mTroubleshootItem;

  /**
   * mEnabled and mOpen are boxed Booleans with three states: null until assigned, then true or
   * false. Callers of getOpen and getEnabled must handle null before unboxing.
   */
  protected Boolean mEnabled;

  protected Boolean mOpen;

  protected String mHeadline;

  protected String mDetail;

  protected String mAction;

  protected String mLabel;

  /**
   * The view passed as titleContainer is stored as container. The other stored views keep their
   * parameter names.
   */
  protected FragmentTroubleshootingCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton, AppCompatButton primaryButton,
      View dividerTop, ConstraintLayout titleContainer, View dividerBottom,
      AppCompatTextView titleView, ConstraintLayout rootView, AppCompatTextView bodyView,
      LinearLayoutCompat contentLayout, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.dividerTop = dividerTop;
    this.container = titleContainer;
    this.dividerBottom = dividerBottom;
    this.titleView = titleView;
    this.bodyView = bodyView;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
  }

  /**
   * Returns the field without a default, so it is null until a value has been stored in mOpen.
   */
  @Nullable
  public Boolean getOpen() {
    return mOpen;
  }

  @Nullable
  public Boolean getEnabled() {
    return mEnabled;
  }

  /**
   * Like the other getters, this returns null until mLabel has been assigned.
   */
  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setHeadline(@Nullable String headline);

  public abstract void setDetail(@Nullable String detail);

  public abstract void setAction(@Nullable String action);

  public abstract void setOpen(@Nullable Boolean open);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setLabel(@Nullable String label);

  public abstract void setTroubleshootItem(@Nullable IssueView troubleshootItem);

  @NonNull
  public static FragmentTroubleshootingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean bindAttached) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, group, bindAttached, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTroubleshootingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean bindAttached, @Nullable Object component) {
    // The returned binding is already bound to the inflated fragment_troubleshooting_card view.
    // That view is attached to group only when bindAttached is true.
    return ViewDataBinding.<FragmentTroubleshootingCardBinding>inflateInternal(inflater, R.layout.fragment_troubleshooting_card, group, bindAttached, component);
  }
}
