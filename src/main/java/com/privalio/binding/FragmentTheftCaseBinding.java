/*
 * Declares the typed handle for the theft case screen's views and the three variables bound into
 * it. The static inflate methods give the layout resource to the data binding runtime, which
 * builds the concrete subclass. Callers then pass a bike, a theft case and a view model through
 * the abstract setters, and the subclass decides which views each one refreshes.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.customviews.CustomEditText;
import com.privalio.view.TheftCaseView;

/**
 * Binding for the theft case fragment. It exposes the toolbar image card, the root layout and the
 * description editor.
 */
public abstract class FragmentTheftCaseBinding extends ViewDataBinding {
  /**
   * This is a binding of its own rather than a view, so the subclass sets its variables and binds
   * it during this binding's own passes.
   */
  @NonNull
  public final ImageCardBinding toolbarInclude;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Despite its name, the subclass writes the theft case's police case number into this editor.
   */
  @NonNull
  public final CustomEditText descriptionEdit;

  /**
   * Three bound variables, each set separately and each able to be null.
   */
  protected Bike bike;

  protected TheftCase theftCase;

  /**
   * The subclass's setter stores this value, but no binding expression reads it, so changing it
   * alters no view.
   */
  protected TheftCaseView viewModel;

  /**
   * The titles, the image frame, the card and the second button views are accepted but not kept.
   */
  protected FragmentTheftCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView detailsTitle, FrameLayout imageFrame, ImageCardBinding toolbarInclude,
      ConstraintLayout rootLayout, CardView card, CustomEditText descriptionEdit,
      AppCompatTextView formTitle, CardView button2, AppCompatTextView button2Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.rootLayout = rootLayout;
    this.descriptionEdit = descriptionEdit;
  }

  /**
   * Delegates to the overload with the default component.
   */
  @NonNull
  public static FragmentTheftCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Every inflate call ends in the deprecated overload, which does the actual work with
    // DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated. Inflates fragment_theft_case with the given component.
   */
  @NonNull
  @Deprecated
  public static FragmentTheftCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which view tree is inflated. The runtime returns the subclass that
    // belongs to that layout, already tied to the inflated views.
    return ViewDataBinding.<FragmentTheftCaseBinding>inflateInternal(inflater, R.layout.fragment_theft_case, root, attachToRoot, component);
  }

  public abstract void setBike(@Nullable Bike bike);

  /**
   * The theft case is bound apart from the bike, so either can be replaced on its own.
   */
  public abstract void setTheftCase(@Nullable TheftCase theftCase);

  public abstract void setViewModel(@Nullable TheftCaseView viewModel);
}
