/*
 * Declares the abstract binding for R.layout.fragment_geofence_editor: public final references to
 * the editor's views, protected fields for the geofence mode, name, area and address, and abstract
 * setters for those four values that a subclass implements. Both static inflate overloads end in
 * inflateInternal, and the three-argument one supplies DataBindingUtil's default component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.geofence.edit.GeofenceEditFragment;
import com.privalio.geofence.view.GeofenceEditView;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class GeofenceEditorBinding extends ViewDataBinding {
  /**
   * The four protected fields are the values the abstract setters below receive; being protected,
   * they are open to subclass code.
   */
  protected GeofenceEditFragment.Mode geofenceModel;

  protected String geofenceName;

  protected GeofenceEditView geofenceArea;

  protected String geofenceAddress;

  public final AppCompatTextView titleText;

  public final AppCompatButton saveButton;

  /**
   * Binding of an included layout, so callers reach its views through this nested binding.
   */
  public final ActionSheetBinding includedToolbar;

  public final AppCompatTextView addressText;

  public final AppCompatEditText nameEditText;

  public final AppCompatImageView iconImageView;

  public final ConstraintLayout contentLayout;

  /**
   * Mapbox MapView held as a plain reference; this class calls none of its methods.
   */
  public final MapView mapView;

  public final View divider;

  public final View overlayView;

  public final AppCompatButton deleteButton;

  public final AppCompatTextView radiusText;

  public final View handleView;

  public final AppCompatTextView hintText;

  /**
   * Each public final field is set once here; touchOverlay is kept as overlayView and handle as
   * handleView, and the other stored views keep their parameter names.
   */
  protected GeofenceEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View decoratorView, AppCompatTextView titleText, CardView layoutContainer,
      AppCompatButton saveButton, ActionSheetBinding includedToolbar, AppCompatTextView addressText,
      AppCompatImageView toolbarIcon, AppCompatEditText nameEditText, AppCompatImageView iconImageView,
      ConstraintLayout contentLayout, MapView mapView, View divider, FrameLayout sheetContainer,
      View touchOverlay, FrameLayout footerContainer, AppCompatButton deleteButton,
      AppCompatTextView radiusText, View handle, AppCompatTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.includedToolbar = includedToolbar;
    this.addressText = addressText;
    this.nameEditText = nameEditText;
    this.iconImageView = iconImageView;
    this.contentLayout = contentLayout;
    this.mapView = mapView;
    this.divider = divider;
    this.overlayView = touchOverlay;
    this.deleteButton = deleteButton;
    this.radiusText = radiusText;
    this.handleView = handle;
    this.hintText = hintText;
  }

  /**
   * A subclass implements these setters; nothing in this class stores the value or refreshes a
   * view.
   */
  public abstract void setGeofenceModel(GeofenceEditFragment.Mode geofenceModel);

  public abstract void setGeofenceName(String geofenceName);

  public abstract void setGeofenceArea(GeofenceEditView geofenceArea);

  public abstract void setGeofenceAddress(String geofenceAddress);

  /**
   * Inflates the layout and returns its binding.
   *
   * @param inflater Inflate view
   * @param container The parent viewGroup
   * @param attachToParent Attach to parent
   * @return The reference for rootlayout binding
   */
  public static GeofenceEditorBinding inflate(LayoutInflater inflater, ViewGroup container,
      boolean attachToParent) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and returns its binding.
   *
   * @param inflater Inflate view
   * @param container The parent viewGroup
   * @param attachToParent Attach to parent
   * @param component Dependency component
   * @return The reference for rootlayout binding
   */
  @Deprecated
  public static GeofenceEditorBinding inflate(LayoutInflater inflater, ViewGroup container,
      boolean attachToParent, Object component) {
    // inflateInternal inflates fragment_geofence_editor into container, attaching only when
    // attachToParent is true, and returns the binding built for that layout as this type.
    return inflateInternal(inflater, R.layout.fragment_geofence_editor, container, attachToParent, component);
  }
}
