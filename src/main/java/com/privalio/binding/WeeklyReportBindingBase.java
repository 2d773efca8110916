/*
 * Binds a weekly report card with seven rows, each pairing a PercentBarBinding for the bar with a
 * text view for its value, plus a day label. A bindable hasData flag is set through an abstract
 * setter. Each bar is a nested binding whose start and end percentages can be set on bar1 to bar7
 * directly.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class WeeklyReportBindingBase extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView dayLabel;

  /**
   * bar1 through bar7 pair by number with value1 through value7, so code filling the chart must
   * use the same index for a bar and its value.
   */
  @NonNull
  public final PercentBarBinding bar1;

  @NonNull
  public final AppCompatTextView value1;

  @NonNull
  public final PercentBarBinding bar2;

  @NonNull
  public final AppCompatTextView value2;

  @NonNull
  public final PercentBarBinding bar3;

  @NonNull
  public final AppCompatTextView value3;

  @NonNull
  public final PercentBarBinding bar4;

  @NonNull
  public final AppCompatTextView value4;

  @NonNull
  public final PercentBarBinding bar5;

  @NonNull
  public final AppCompatTextView value5;

  @NonNull
  public final PercentBarBinding bar6;

  @NonNull
  public final AppCompatTextView value6;

  @NonNull
  public final PercentBarBinding bar7;

  @NonNull
  public final AppCompatTextView value7;

  /**
   * Reads false until setHasData is called.
   */
  @Bindable
  protected boolean hasData;

  /**
   * Arguments arrive in layout order, not field order, and many share a type. Swapping two
   * PercentBarBinding or text view arguments would compile but bind the wrong views.
   */
  protected WeeklyReportBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout chartLayout, AppCompatTextView dayLabel,
      View headerDivider, AppCompatTextView headerText, PercentBarBinding bar1,
      AppCompatTextView value1, LinearLayoutCompat legendLayout, ConstraintLayout barsLayout,
      View legendDivider, AppCompatTextView legendText, PercentBarBinding bar2,
      AppCompatTextView value2, PercentBarBinding bar3, AppCompatTextView value3,
      PercentBarBinding bar4, AppCompatTextView value4, PercentBarBinding bar5,
      AppCompatTextView value5, View footerDivider, AppCompatTextView footerText,
      PercentBarBinding bar6, AppCompatTextView value6, PercentBarBinding bar7,
      AppCompatTextView value7, LinearLayoutCompat summaryLayout, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.dayLabel = dayLabel;
    this.bar1 = bar1;
    this.value1 = value1;
    this.bar2 = bar2;
    this.value2 = value2;
    this.bar3 = bar3;
    this.value3 = value3;
    this.bar4 = bar4;
    this.value4 = value4;
    this.bar5 = bar5;
    this.value5 = value5;
    this.bar6 = bar6;
    this.value6 = value6;
    this.bar7 = bar7;
    this.value7 = value7;
  }

  public abstract void setHasData(boolean hasData);
}
