/*
 * Declares the abstract binding for fragment_new_add_picture, exposing a DialogButtonsBinding and
 * a title text view. It has no bindable data, so callers only inflate it and use the views.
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

public abstract class NewAddPictureBinding extends ViewDataBinding {
  @NonNull
  public final DialogButtonsBinding pictureContainer;

  @NonNull
  public final AppCompatTextView titleText;

  protected NewAddPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogButtonsBinding pictureContainer, AppCompatTextView subtitleText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pictureContainer = pictureContainer;
    this.titleText = titleText;
  }

  @NonNull
  public static NewAddPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static NewAddPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true, and returns the
    // binding for it.
    return ViewDataBinding.<NewAddPictureBinding>inflateInternal(inflater, R.layout.fragment_new_add_picture, root, attachToRoot, component);
  }
}
