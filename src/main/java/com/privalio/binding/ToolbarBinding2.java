package com.privalio.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no view references. The toolbarLayout argument is dropped.
 */
public abstract class ToolbarBinding2 extends ViewDataBinding {
  protected ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
