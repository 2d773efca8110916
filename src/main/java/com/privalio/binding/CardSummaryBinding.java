/*
 * Binding holder for a summary card with title, subtitle, value and status texts, an icon and the
 * root ConstraintLayout. It declares no inflate method or layout variables and is abstract, so an
 * instance is only obtained through a concrete subclass. RideListBinding holds one as
 * summaryInclude.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CardSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * The three detail title views are stored as titleText, subtitleText and valueText, in that
   * order.
   */
  protected CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView detail1Title, AppCompatTextView detail2Title,
      AppCompatTextView detail3Title, ConstraintLayout rootLayout, AppCompatTextView titleText,
      CardView card, Guideline divider1, AppCompatImageView iconImage,
      AppCompatTextView statusText, AppCompatImageView indicatorImage,
      LinearLayoutCompat metrics) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = detail1Title;
    this.subtitleText = detail2Title;
    this.valueText = detail3Title;
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.statusText = statusText;
  }
}
