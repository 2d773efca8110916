/*
 * Binding for a single text label with two layout variables, a nullable Boolean enabled flag and a
 * FeaturesCallback status, both set through abstract setters that a concrete subclass implements.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.privalio.bikes.presenter.contract.FeaturesCallback;

public abstract class StatusTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView label;

  /**
   * Boxed, so null is a distinct state from false.
   */
  protected Boolean enabled;

  protected FeaturesCallback status;

  protected StatusTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setStatus(@Nullable FeaturesCallback status);
}
