/*
 * Holds direct references to the two views of a layout that declares no bindable values or
 * setters. The constructor forwards the component, root and local field count to ViewDataBinding
 * and stores both views.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Wraps an included NoInternetFloaterView inside a RelativeLayout root.
 */
public abstract class ContainerIncludeBinding extends ViewDataBinding {
  @NonNull
  public final NoInternetFloaterView includedView;

  @NonNull
  public final RelativeLayout rootLayout;

  protected ContainerIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoInternetFloaterView includedView, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedView = includedView;
    this.rootLayout = rootLayout;
  }
}
