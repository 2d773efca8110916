/*
 * Binds the diagnosis card layout. It keeps the card, its content area, the title and description
 * texts and the positive and negative buttons, and it carries five bindable values: title,
 * subtitle, status and description strings plus a HelpView. Values go in through abstract setters
 * implemented by a subclass, and only title and description have getters here. The three-argument
 * inflate adds the default binding component and forwards to the four-argument one, which inflates
 * fragment_ts_diagnosis_card.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.troubleshooting.view.HelpView;

public abstract class DiagnosisCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final AppCompatButton negativeButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView descriptionText;

  @Bindable
  protected String diagnosisTitle;

  @Bindable
  protected String diagnosisSubtitle;

  /**
   * An object reference, not display text, kept alongside the strings; setHelpView accepts null.
   */
  @Bindable
  protected HelpView helpView;

  @Bindable
  protected String diagnosisDescription;

  @Bindable
  protected String diagnosisStatus;

  protected DiagnosisCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton positiveButton, ConstraintLayout footerLayout, AppCompatButton negativeButton,
      AppCompatTextView titleText, CardView cardView, View headerDivider,
      ConstraintLayout contentLayout, AppCompatTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.descriptionText = descriptionText;
  }

  /**
   * Returns the field as it stands: null until a title has been stored into it.
   */
  @Nullable
  public String getDiagnosisTitle() {
    return this.diagnosisTitle;
  }

  @Nullable
  public String getDiagnosisDescription() {
    return this.diagnosisDescription;
  }

  /**
   * Abstract because storing the value and notifying the bound views is left to the implementing
   * subclass.
   */
  public abstract void setDiagnosisTitle(@Nullable String diagnosisTitle);

  public abstract void setDiagnosisSubtitle(@Nullable String diagnosisSubtitle);

  public abstract void setDiagnosisStatus(@Nullable String diagnosisStatus);

  public abstract void setDiagnosisDescription(@Nullable String diagnosisDescription);

  public abstract void setHelpView(@Nullable HelpView helpView);

  @NonNull
  public static DiagnosisCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any binding adapters registered there apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnosisCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When false, root only supplies
    // layout params, and with a null root neither happens.
    return ViewDataBinding.<DiagnosisCardBinding>inflateInternal(inflater, R.layout.fragment_ts_diagnosis_card, root, attachToRoot, component);
  }
}
