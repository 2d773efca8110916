/*
 * Exposes the frame, the control row and its text view for a control item layout. It also declares
 * two bindable properties, a title string and a CameraView, whose setters are abstract, so a
 * concrete subclass decides how values reach the views.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.view2.CameraView;

public abstract class ControlItemBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayoutCompat controlLayout;

  @NonNull
  public final AppCompatTextView controlText;

  @Bindable
  protected String title;

  /**
   * Null until a camera view is set; setCameraView accepts null.
   */
  @Bindable
  protected CameraView cameraView;

  protected ControlItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LinearLayoutCompat controlLayout, AppCompatTextView controlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.controlLayout = controlLayout;
    this.controlText = controlText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setCameraView(@Nullable CameraView cameraView);
}
