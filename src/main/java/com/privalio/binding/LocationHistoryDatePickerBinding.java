/*
 * Gives typed access to a date picker layout: cancel and confirm buttons around an applandeo
 * CalendarView, with a FilterRowListener as bindable view model. inflate passes the layout, the
 * parent and the attach flag to ViewDataBinding.inflateInternal.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.applandeo.materialcalendarview.CalendarView;
import com.privalio.axa.R;
import com.privalio.d.l.filter.view.FilterRowListener;

public abstract class LocationHistoryDatePickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * Set only through the abstract setViewModel, which a subclass implements.
   */
  @Bindable
  protected FilterRowListener mViewModel;

  /**
   * The card and the round background view are received but not kept; only the two buttons and the
   * calendar become fields.
   */
  protected LocationHistoryDatePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, CardView cardView, View roundBackground,
      CalendarView calendarView, AppCompatButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.calendarView = calendarView;
    this.confirmButton = confirmButton;
  }

  public abstract void setViewModel(@Nullable FilterRowListener viewModel);

  @NonNull
  public static LocationHistoryDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload, which is itself
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationHistoryDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_history_date_picker, root, attachToRoot, component);
  }
}
