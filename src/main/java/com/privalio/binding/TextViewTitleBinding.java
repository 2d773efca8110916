/*
 * Declares the abstract base for a binding around a single TextView that carries a title and a
 * subtitle string; both reach the view only through the abstract setters that a subclass
 * implements.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  protected TextViewTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
