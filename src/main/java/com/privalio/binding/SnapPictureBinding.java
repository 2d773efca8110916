/*
 * Declares the abstract binding for fragment_snap_picture: retake and confirm buttons plus nested
 * ProgressBarsBinding and TheftInfoBinding objects, driven by an uploading flag and a
 * BikeCustomiseView picture state. A subclass implements the two setters, and callers get an
 * instance through inflate.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bike.view2.BikeCustomiseView;

public abstract class SnapPictureBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBarsBinding navigation;

  @NonNull
  public final AppCompatButton retakeButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TheftInfoBinding buttons;

  /**
   * A plain boolean, so it starts false.
   */
  @Bindable
  protected boolean mUploading;

  /**
   * Nullable state object; setPictureState accepts null.
   */
  @Bindable
  protected BikeCustomiseView mPictureState;

  protected SnapPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBarsBinding navigation, AppCompatButton retakeButton, AppCompatButton confirmButton,
      TheftInfoBinding buttons) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigation = navigation;
    this.retakeButton = retakeButton;
    this.confirmButton = confirmButton;
    this.buttons = buttons;
  }

  public abstract void setUploading(boolean uploading);

  public abstract void setPictureState(@Nullable BikeCustomiseView pictureState);

  @NonNull
  public static SnapPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil to the four-argument overload, so both
    // overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SnapPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the snap picture layout, attaching it to root only when attachToRoot is true, and
    // returns its binding cast to this type.
    return ViewDataBinding.<SnapPictureBinding>inflateInternal(inflater, R.layout.fragment_snap_picture, root, attachToRoot, component);
  }
}
