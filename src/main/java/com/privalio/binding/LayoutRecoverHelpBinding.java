/*
 * Base for a form that shows a theft case's numbers, the partner help text and a call button, plus
 * an edit field for the police case number. It receives twelve views, stores five of them as final
 * fields after the super call, and holds two bindable values that the subclass stores and reads:
 * the case for the texts and the state for taps.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.customviews.CustomEditText;
import com.privalio.recovery.contracts.TheftCaseView;

/**
 * Abstract binding for the theft case input form.
 */
public abstract class LayoutRecoverHelpBinding extends ViewDataBinding {
  /**
   * In the subclass this shows the case number, and it is made invisible when the case has none.
   */
  @NonNull
  public final AppCompatTextView title;

  /**
   * In the subclass this shows the partner call text, and tapping it calls the state's onDelete.
   */
  @NonNull
  public final AppCompatButton submitButton;

  /**
   * In the subclass this receives the formatted partner help message.
   */
  @NonNull
  public final AppCompatTextView subtitle;

  /**
   * In the subclass this is set to the police case number on every case change or full rebind.
   */
  @NonNull
  public final CustomEditText input;

  @NonNull
  public final ContentLoadingProgressBar progress;

  @Bindable
  protected TheftCase mTheftCase;

  /**
   * Read by the subclass only when a view is tapped, never during the binding pass.
   */
  @Bindable
  protected TheftCaseView mState;

  /**
   * icon, card, detail, hint, error, bar and info are passed in but not stored.
   */
  protected LayoutRecoverHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, AppCompatImageView icon, AppCompatButton submitButton,
      CardView card, AppCompatTextView subtitle, AppCompatTextView detail, AppCompatTextView hint,
      AppCompatTextView error, CustomEditText input, ContentLoadingProgressBar progress, View bar,
      AppCompatTextView info) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.submitButton = submitButton;
    this.subtitle = subtitle;
    this.input = input;
    this.progress = progress;
  }

  /**
   * The theft case and the state may both be null.
   */
  public abstract void setTheftCase(@Nullable TheftCase theftCase);

  public abstract void setState(@Nullable TheftCaseView state);
}
