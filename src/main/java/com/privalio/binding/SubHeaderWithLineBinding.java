/*
 * Binding for a sub-header layout that exposes the layout's root container and its title text
 * view, plus a text value set through an abstract setter that a concrete subclass implements. The
 * static inflate methods build the binding from the layout resource, and the shorter one supplies
 * the default binding component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public abstract class SubHeaderWithLineBinding extends ViewDataBinding {
  public final LinearLayoutCompat root;

  public final AppCompatTextView titleTextView;

  protected String text;

  protected SubHeaderWithLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat root, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleTextView = titleTextView;
  }

  /**
   * The concrete subclass decides how the text reaches the views.
   */
  public abstract void setText(String text);

  public static SubHeaderWithLineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubHeaderWithLineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates layout_sub_header_with_line under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_sub_header_with_line, root, attachToRoot, component);
  }
}
