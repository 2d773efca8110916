/*
 * Abstract binding for one item of a week picker. It exposes a root frame, a card and day and date
 * texts, stores the selected flag, a WeekClickListener, a label and a WeekPickerModel for the
 * abstract setters, and inflates layout_week_picker_item through its static methods.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.statistics.listener.WeekClickListener;
import com.privalio.statistics.model.WeekPickerModel;

public abstract class WeekPickerItemBinding extends ViewDataBinding {

  public final FrameLayout root;

  public final CardView card;

  public final AppCompatTextView dayText;

  public final AppCompatTextView dateText;

  /**
   * This is a primitive boolean, so it is false by default and can never be null, unlike the boxed
   * flags in the other bindings.
   */
  protected boolean selected;

  protected WeekClickListener dayState;
  protected String label;
  protected WeekPickerModel week;

  protected WeekPickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatImageView imageView2, FrameLayout root, CardView card,
      AppCompatTextView dayText, AppCompatTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.card = card;
    this.dayText = dayText;
    this.dateText = dateText;
  }

  public abstract void setDayState(WeekClickListener dayState);

  public abstract void setSelected(boolean selected);

  public abstract void setWeek(WeekPickerModel week);

  public abstract void setLabel(String label);

  public static WeekPickerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates using the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeekPickerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates layout_week_picker_item, adds it to root only when attachToRoot is
    // true, and returns its generated binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_week_picker_item, root, attachToRoot, component);
  }

}
