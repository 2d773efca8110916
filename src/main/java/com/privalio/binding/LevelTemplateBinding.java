/*
 * Abstract data-binding base for the level template layout; its constructor forwards only the
 * binding component, root and local field count to ViewDataBinding.
 */
package com.privalio.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds no view references. The toolbarLayout argument is dropped.
 */
public abstract class LevelTemplateBinding extends ViewDataBinding {
  protected LevelTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
