/*
 * Binds one photo item in a recovery photo list. It keeps the outer frame, the photo layout and
 * image, a selection frame and a check image, and it carries a bindable selected flag and a
 * PhotoSelectionListener. Both are set through abstract setters a subclass implements. The
 * three-argument inflate adds the default binding component before the four-argument one inflates
 * item_recover_photo.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.customviews.ForegroundImageView;
import com.privalio.recovery.contracts.PhotoSelectionListener;

public abstract class PhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final ForegroundImageView photoImage;

  @NonNull
  public final FrameLayout selectionFrame;

  @NonNull
  public final AppCompatImageView checkImage;

  /**
   * A primitive boolean that reads false until setSelected runs, so a freshly inflated item starts
   * as not selected.
   */
  @Bindable
  protected boolean selected;

  /**
   * Null until setListener is called; the setter accepts null.
   */
  @Bindable
  protected PhotoSelectionListener listener;

  /**
   * frameLayout and selectionFrame share a type, so swapping them positionally would still
   * compile; they are matched to fields by parameter order.
   */
  protected PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ConstraintLayout photoLayout, ForegroundImageView photoImage,
      FrameLayout selectionFrame, AppCompatImageView checkImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.photoLayout = photoLayout;
    this.photoImage = photoImage;
    this.selectionFrame = selectionFrame;
    this.checkImage = checkImage;
  }

  public abstract void setSelected(boolean selected);

  public abstract void setListener(@Nullable PhotoSelectionListener listener);

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root at once; list adapters normally pass false.
    return ViewDataBinding.<PhotoItemBinding>inflateInternal(inflater, R.layout.item_recover_photo, root, attachToRoot, component);
  }
}
