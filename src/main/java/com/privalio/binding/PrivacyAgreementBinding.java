/*
 * Binding for the fragment_privacy_agreement layout: title, body and link texts, an agree check
 * box and an accept button inside a LinearLayoutCompat root. Layout variables for the agreed flag
 * and a TermsActions model are set through abstract setters. inflate builds the view tree from the
 * layout resource and returns this binding type.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.component.login.listener.TermsActions;

public abstract class PrivacyAgreementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatTextView linkText;

  /**
   * Boxed Boolean, so it is null until a value is stored, a state distinct from false.
   */
  protected Boolean agreed;

  protected TermsActions viewModel;

  protected PrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatImageView imageView1, AppCompatImageView imageView2,
      AppCompatButton acceptButton, AppCompatTextView bodyText,
      AppCompatCheckBox agreeCheckBox, AppCompatTextView indicatorText,
      LinearLayoutCompat rootLayout, AppCompatTextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.acceptButton = acceptButton;
    this.bodyText = bodyText;
    this.agreeCheckBox = agreeCheckBox;
    this.rootLayout = rootLayout;
    this.linkText = linkText;
  }

  @NonNull
  public static PrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding typed as
    // PrivacyAgreementBinding; with attachToRoot true the view is also added to root.
    return ViewDataBinding.<PrivacyAgreementBinding>inflateInternal(inflater, R.layout.fragment_privacy_agreement, root, attachToRoot, component);
  }

  /**
   * Accepts null as well as true and false.
   */
  public abstract void setAgreed(@Nullable Boolean agreed);

  public abstract void setViewModel(@Nullable TermsActions viewModel);
}
