/*
 * Abstract data-binding base that forwards the binding component, root view and local field count
 * to ViewDataBinding and declares no fields or setters.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout card, TextView valueText, TextView subTitleString) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
