/*
 * Declares the abstract data binding for the battery details screen: final fields for the views
 * other code reads or updates directly, protected slots for bound values, and abstract setters
 * that a concrete subclass implements. Instances come from inflate, which inflates the battery
 * details layout and returns the binding the library creates for it.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.view.BatteryView;
import com.github.mikephil.charting.charts.BarChart;

/**
 * The constructor receives every view of the layout but keeps only ten as fields; the cards,
 * labels and wrapper layouts are accepted and dropped, so they stay reachable only through the
 * root view.
 */
public abstract class BatteryDetailsFragmentBinding extends ViewDataBinding {
  public final AppCompatTextView chargeText;

  public final ProgressBar leftProgress;

  public final ProgressBar rightProgress;

  public final AppCompatTextView rangeText;

  public final AppCompatTextView statusText;

  public final AppCompatTextView timeText;

  public final AppCompatTextView levelText;

  public final AppCompatTextView distanceText;

  public final ConstraintLayout locationLayout;

  public final BarChart batteryChart;

  /**
   * These slots are protected so a subclass setter can store its value; nothing in this class
   * reads them.
   */
  protected String mRange;

  protected CTCurrentBatteryStateModel mBatteryState;

  protected String mTimeRemaining;

  protected String mLastUpdated;

  protected String mStatus;

  protected BatteryView mBikeInfo;

  protected BatteryDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView chargeText, ConstraintLayout chargeLayout, CardView chargeCard,
      AppCompatTextView chargeLabel, CardView rangeCard, FrameLayout rangeLayout, CardView leftCard,
      ProgressBar leftProgress, ProgressBar rightProgress, AppCompatTextView rangeText,
      AppCompatTextView statusText, ConstraintLayout statusLayout, CardView statusCard,
      AppCompatTextView timeLabel, AppCompatTextView timeText, ConstraintLayout timeLayout,
      AppCompatTextView levelLabel, AppCompatTextView levelText, ConstraintLayout levelLayout,
      AppCompatTextView distanceLabel, AppCompatTextView distanceText,
      ConstraintLayout distanceLayout, ConstraintLayout locationLayout, BarChart batteryChart,
      AppCompatTextView rangeLabel, AppCompatTextView statusLabel) {
    // Every view field is final, so each is assigned exactly once here, after the superclass has
    // recorded the component, the root and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeText = chargeText;
    this.leftProgress = leftProgress;
    this.rightProgress = rightProgress;
    this.rangeText = rangeText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.levelText = levelText;
    this.distanceText = distanceText;
    this.locationLayout = locationLayout;
    this.batteryChart = batteryChart;
  }

  public abstract void setRange(String Range);

  public abstract void setBatteryState(CTCurrentBatteryStateModel batteryState);

  /**
   * No slot in this class backs setBike, so storing the bike is left entirely to the
   * implementation.
   */
  public abstract void setBike(Bike bike);

  public abstract void setTimeRemaining(String TimeRemaining);

  public abstract void setLastUpdated(String LastUpdated);

  public abstract void setStatus(String Status);

  public abstract void setBikeInfo(BatteryView bikeInfo);

  public static BatteryDetailsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, so callers without a component of their
    // own get whatever was set as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BatteryDetailsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true, and returns the
    // library's binding for that layout cast to this abstract type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_details, root, attachToRoot, component);
  }
}
