/*
 * Declares the binding for a single troubleshooting line that exposes one title text view. A
 * concrete subclass implements setters for a label and a detail string. The static inflate methods
 * create an instance from the layout_troubleshoot_item layout, with or without an explicit
 * component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public abstract class TroubleshootItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  protected String mLabel;

  protected String mDetail;

  protected TroubleshootItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setDetail(@Nullable String detail);

  @NonNull
  public static TroubleshootItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean bindAttached) {
    // Delegates with the default component.
    return inflate(inflater, group, bindAttached, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TroubleshootItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean bindAttached, @Nullable Object component) {
    // Inflates layout_troubleshoot_item and attaches it to group only when bindAttached is true.
    return ViewDataBinding.<TroubleshootItemBinding>inflateInternal(inflater, R.layout.layout_troubleshoot_item, group, bindAttached, component);
  }
}
