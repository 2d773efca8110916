/*
 * Declares a map type row binding with icon, container, label and check views. It takes three
 * bindable inputs that a concrete subclass renders and uses for clicks: a selected flag, a
 * MapTypeModel and a MapSwitchListener. inflate picks the row layout and returns the binding
 * mapped to it. Data then arrives through the three setters in any order.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.filter.model.MapTypeModel;
import com.privalio.d.l.filter.view.MapSwitchListener;

/**
 * Abstract binding for one row of the map type list.
 */
public abstract class LayoutItemMapTypeBinding extends ViewDataBinding {
  /**
   * The field order here differs from the subclass's slot order, where the container is 0, the
   * icon 1, the check 2 and the label 3.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatImageView check;

  /**
   * Selected is a primitive boolean, so it starts as false before any set call.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * This may be null. The concrete subclass then shows no label and passes image resource 0 to the
   * icon.
   */
  @Bindable
  protected MapTypeModel mSelection;

  @Bindable
  protected MapSwitchListener mOption;

  /**
   * All four views are stored, including the check icon.
   */
  protected LayoutItemMapTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayoutCompat container, AppCompatTextView label,
      AppCompatImageView check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.label = label;
    this.check = check;
  }

  /**
   * In the concrete subclass this drives both the check mark's visibility and the row's background
   * color.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setSelection(@Nullable MapTypeModel selection);

  /**
   * The option listener may be null; a subclass must not call it without checking.
   */
  public abstract void setOption(@Nullable MapSwitchListener option);

  @NonNull
  public static LayoutItemMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LayoutItemMapTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_item_map_type into this binding type.
    return ViewDataBinding.<LayoutItemMapTypeBinding>inflateInternal(inflater, R.layout.layout_item_map_type, root, attachToRoot, component);
  }
}
