/*
 * Describes the weekly driving-report screen: many included layout bindings for ride-type cards,
 * indicator icons, text cards, a bike status card and a progress bar, alongside text views, a
 * chart view and legend views. Nineteen bindable variables carry the data: current, previous and
 * week driving reports, score and trend, six colours, date, duration and distance strings, bike
 * features, loading and hasData flags and a callback. Callers inflate it through the static
 * inflate methods and then fill it via the abstract setters, each implemented by a concrete
 * subclass; no getters are declared.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;
import com.privalio.customviews.TextViewNoClipping;
import com.privalio.statistics.listener.DrivingBehaviourCallback;

public abstract class FragmentStatisticWeekReportBinding extends ViewDataBinding {
  /**
   * weekCard, dateCard, chartHeader and chartFooter are all LayoutRideTypeWeeklyReportBinding
   * instances, told apart only by constructor position.
   */
  @NonNull
  public final LayoutRideTypeWeeklyReportBinding weekCard;

  /**
   * The eight LayoutRideTypeIndicatorHolderBinding fields form two groups: scoreIcon, trendIcon,
   * distanceIcon and durationIcon, then colorIcon1 to colorIcon4.
   */
  @NonNull
  public final LayoutRideTypeIndicatorHolderBinding scoreIcon;

  @NonNull
  public final LayoutRideTypeIndicatorHolderBinding trendIcon;

  @NonNull
  public final LayoutRideTypeIndicatorHolderBinding distanceIcon;

  @NonNull
  public final LayoutRideTypeIndicatorHolderBinding durationIcon;

  @NonNull
  public final LinearLayoutCompat weekLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WeeklyReportBindingBase statsHolder;

  @NonNull
  public final AppCompatTextView scoreLabel;

  @NonNull
  public final LayoutRideTypeWeeklyReportBinding dateCard;

  /**
   * dateText and durationText are TextCardBinding includes, not text views; the plain
   * AppCompatTextView fields include titleText, scoreLabel, trendText, scoreText and distanceText.
   */
  @NonNull
  public final TextCardBinding dateText;

  @NonNull
  public final TextCardBinding durationText;

  @NonNull
  public final ConstraintLayout chartLayout;

  @NonNull
  public final LayoutRideTypeWeeklyReportBinding chartHeader;

  @NonNull
  public final LayoutRideTypeWeeklyReportBinding chartFooter;

  @NonNull
  public final AppCompatTextView trendText;

  @NonNull
  public final AppCompatTextView scoreText;

  @NonNull
  public final AppCompatTextView distanceText;

  /**
   * statusText holds a BikeStatusCardBinding include, not a text view.
   */
  @NonNull
  public final BikeStatusCardBinding statusText;

  @NonNull
  public final LayoutRideTypeIndicatorHolderBinding colorIcon1;

  @NonNull
  public final LayoutRideTypeIndicatorHolderBinding colorIcon2;

  @NonNull
  public final LayoutRideTypeIndicatorHolderBinding colorIcon3;

  @NonNull
  public final LayoutRideTypeIndicatorHolderBinding colorIcon4;

  @NonNull
  public final LinearLayoutCompat legendLayout;

  @NonNull
  public final TextViewNoClipping chartView;

  @NonNull
  public final AppCompatTextView legendLabel;

  @NonNull
  public final AppCompatTextView legendValue;

  @NonNull
  public final ProgressBarBinding loadingBar;

  /**
   * score and trend are ints that start at 0; nothing in this class limits their range.
   */
  @Bindable
  protected int score;

  @Bindable
  protected CTDrivingBehaviourReportModel drivingReport;

  @Bindable
  protected String weekLabel;

  @Bindable
  protected int trend;

  /**
   * colorA to colorF are six int variables, each starting at 0 until its setter runs.
   */
  @Bindable
  protected int colorA;

  @Bindable
  protected int colorB;

  @Bindable
  protected BikeFeatures bikeFeatures;

  /**
   * Three report models sit side by side: drivingReport, previousDrivingReport and
   * weekDrivingReport; each of their setters accepts null.
   */
  @Bindable
  protected CTDrivingBehaviourReportModel previousDrivingReport;

  @Bindable
  protected String dateRange;

  @Bindable
  protected boolean loading;

  @Bindable
  protected int colorC;

  @Bindable
  protected CTDrivingBehaviourReportModel weekDrivingReport;

  @Bindable
  protected String duration;

  @Bindable
  protected int colorD;

  @Bindable
  protected int colorE;

  @Bindable
  protected int colorF;

  @Bindable
  protected DrivingBehaviourCallback drivingBehaviourCallback;

  @Bindable
  protected String distance;

  @Bindable
  protected boolean hasData;

  /**
   * Arguments are stored by position and most names differ from their fields: scoreItem becomes
   * weekCard, iconImage and url become scoreIcon and trendIcon, chartViewDebug becomes weekLayout,
   * legendText becomes statsHolder, rideName becomes dateCard, informationSheet becomes dateText,
   * the ConstraintLayout durationText becomes chartLayout, scoreText and handler become
   * chartHeader and chartFooter, durationView becomes statusText, actionSheet becomes
   * legendLayout, checkButton becomes chartView and dateNameText becomes loadingBar. Reordering
   * arguments of the same type would silently swap views.
   */
  protected FragmentStatisticWeekReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View scoreBox, LayoutRideTypeWeeklyReportBinding scoreItem, LayoutRideTypeIndicatorHolderBinding iconImage,
      LayoutRideTypeIndicatorHolderBinding url, LayoutRideTypeIndicatorHolderBinding distanceItem, LayoutRideTypeIndicatorHolderBinding durationItem,
      CardView scoreView, LinearLayoutCompat chartViewDebug,
      AppCompatTextView dateText, WeeklyReportBindingBase legendText,
      AppCompatTextView sheetLayout, View clipboardButton, View shareButton,
      LayoutRideTypeWeeklyReportBinding rideName, CardView picture, TextCardBinding informationSheet,
      TextCardBinding durationTextCard, ConstraintLayout durationText, View trendText,
      LayoutRideTypeWeeklyReportBinding scoreText, LayoutRideTypeWeeklyReportBinding handler,
      AppCompatTextView bottomView, AppCompatTextView loop, AppCompatTextView entry,
      AppCompatTextView layer, CardView chartRide, BikeStatusCardBinding durationView,
      View distanceText, LinearLayoutCompat topSheet, LayoutRideTypeIndicatorHolderBinding duration,
      LayoutRideTypeIndicatorHolderBinding text, LayoutRideTypeIndicatorHolderBinding component2, LayoutRideTypeIndicatorHolderBinding itemLayout,
      CardView root, LinearLayoutCompat actionSheet, TextViewNoClipping checkButton,
      AppCompatTextView cancelButton, AppCompatTextView shareText, ProgressBarBinding dateNameText,
      NestedScrollView drivingBehaviourCallback, TextViewNoClipping noClippingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weekCard = scoreItem;
    this.scoreIcon = iconImage;
    this.trendIcon = url;
    this.distanceIcon = distanceItem;
    this.durationIcon = durationItem;
    this.weekLayout = chartViewDebug;
    this.titleText = dateText;
    this.statsHolder = legendText;
    this.scoreLabel = sheetLayout;
    this.dateCard = rideName;
    this.dateText = informationSheet;
    this.durationText = durationTextCard;
    this.chartLayout = durationText;
    this.chartHeader = scoreText;
    this.chartFooter = handler;
    this.trendText = bottomView;
    this.scoreText = loop;
    this.distanceText = layer;
    this.statusText = durationView;
    this.colorIcon1 = duration;
    this.colorIcon2 = text;
    this.colorIcon3 = component2;
    this.colorIcon4 = itemLayout;
    this.legendLayout = actionSheet;
    this.chartView = checkButton;
    this.legendLabel = cancelButton;
    this.legendValue = shareText;
    this.loadingBar = dateNameText;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component, which is null
   * when none has been installed.
   */
  @NonNull
  public static FragmentStatisticWeekReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_statistic_week_report and returns the binding created for it; component is
   * passed through and may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentStatisticWeekReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatisticWeekReportBinding>inflateInternal(inflater, com.privalio.axa.R.layout.fragment_statistic_week_report, parent, attachToParent, component);
  }

  /**
   * Setter for score; like every setter below it is implemented by a subclass, and the
   * reference-typed ones accept null.
   */
  public abstract void setScore(int score);

  public abstract void setDrivingReport(@Nullable CTDrivingBehaviourReportModel drivingReport);

  public abstract void setWeekLabel(@Nullable String weekLabel);

  public abstract void setTrend(int trend);

  public abstract void setColorA(int colorA);

  public abstract void setColorB(int colorB);

  public abstract void setBikeFeatures(@Nullable BikeFeatures bikeFeatures);

  public abstract void setPreviousDrivingReport(@Nullable
      CTDrivingBehaviourReportModel previousDrivingReport);

  public abstract void setDateRange(@Nullable String dateRange);

  /**
   * Setter for the loading flag; here field and setter both lack an is prefix, unlike the ride
   * screen's isLoading.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setHasData(boolean hasData);

  public abstract void setColorC(int colorC);

  public abstract void setWeekDrivingReport(@Nullable
      CTDrivingBehaviourReportModel weekDrivingReport);

  public abstract void setDuration(@Nullable String duration);

  public abstract void setColorD(int colorD);

  public abstract void setColorE(int colorE);

  public abstract void setColorF(int colorF);

  public abstract void setDrivingBehaviourCallback(@Nullable
      DrivingBehaviourCallback drivingBehaviourCallback);

  public abstract void setDistance(@Nullable String distance);
}
