/*
 * Abstract binding base for a progress indicator layout, declaring a bindable mLoading flag and
 * the abstract setLoading; the ContentLoadingProgressBar passed in is not stored as a field.
 */
package com.privalio.binding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {
  @Bindable
  protected boolean mLoading;

  protected ProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoading(boolean loading);
}
