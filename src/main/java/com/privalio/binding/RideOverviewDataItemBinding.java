/*
 * Abstract binding for a row of two text views. The constructor fixes the views as public fields,
 * and firstText and secondText hold the strings that the concrete class's binding pass copies into
 * them.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two text views with their texts; it declares no inflate or setters of its own.
 */
public abstract class RideOverviewDataItemBinding extends ViewDataBinding {
  public final AppCompatTextView firstTextView;

  public final AppCompatTextView secondTextView;

  /**
   * Null until assigned, and nothing in this class assigns it.
   */
  protected String firstText;

  protected String secondText;

  /**
   * Both text views are fixed for the life of the binding.
   */
  protected RideOverviewDataItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
}
