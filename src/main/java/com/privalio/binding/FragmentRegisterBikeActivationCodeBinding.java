/*
 * Declares the views and include bindings of the bike activation code screen, with three bindable
 * variables: loading, activated and registrationView. The constructor only stores the views and
 * includes it receives in layout order. Every setter is abstract, so the concrete binding decides
 * how each change is marked and rebound. Callers get an instance through inflate, which passes the
 * layout id to the data binding library and returns the binding it creates.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.RegistrationView;

/**
 * Binding for fragment_register_bike_activation_code; loading, activated and registrationView
 * drive what the layout shows.
 */
public abstract class FragmentRegisterBikeActivationCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText codeEditText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final ProgressBarsBinding progressBars;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextFrameBinding textFrame;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TheftInfoBinding theftInfo;

  @NonNull
  public final LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding textPair;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatButton helpButton;

  @Bindable
  protected boolean loading;

  /**
   * Protected with no getter, so only subclasses read it. It starts as false.
   */
  @Bindable
  protected boolean activated;

  @Bindable
  protected RegistrationView registrationView;

  /**
   * Arguments arrive in layout order; middleLayout is taken only to keep that order and is not
   * stored.
   */
  protected FragmentRegisterBikeActivationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText codeEditText, AppCompatTextView titleText, FrameLayout progressFrame,
      ProgressBarsBinding progressBars, AppCompatButton retryButton, AppCompatButton cancelButton,
      TextFrameBinding textFrame, LinearLayoutCompat buttonLayout, ScrollView scrollView,
      AppCompatButton submitButton, TheftInfoBinding theftInfo, LinearLayoutCompat middleLayout,
      LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding textPair, LinearLayoutCompat contentLayout, AppCompatButton helpButton) {
    // _localFieldCount goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEditText = codeEditText;
    this.titleText = titleText;
    this.progressFrame = progressFrame;
    this.progressBars = progressBars;
    this.retryButton = retryButton;
    this.cancelButton = cancelButton;
    this.textFrame = textFrame;
    this.buttonLayout = buttonLayout;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.theftInfo = theftInfo;
    // The four include bindings, progressBars, textFrame, theftInfo and textPair, are stored like
    // plain views and never replaced.
    this.textPair = textPair;
    this.contentLayout = contentLayout;
    this.helpButton = helpButton;
  }

  /**
   * Setters are abstract because the concrete binding must notify the layout when the value
   * changes.
   */
  public abstract void setLoading(boolean loading);

  /**
   * Only loading has a getter; activated and registrationView can be set but not read back through
   * this class.
   */
  public boolean getLoading() {
    // Returns the last stored value, or false if no setter has stored one.
    return this.loading;
  }

  public abstract void setActivated(boolean activated);

  /**
   * A null RegistrationView leaves the layout's expressions without a target.
   */
  public abstract void setRegistrationView(@Nullable RegistrationView registrationView);

  /**
   * Inflates fragment_register_bike_activation_code with the default binding component.
   */
  @NonNull
  public static FragmentRegisterBikeActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null, and that null is passed on as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisterBikeActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, typed as this
    // class. root and attachToRoot keep their LayoutInflater meaning.
    return ViewDataBinding.<FragmentRegisterBikeActivationCodeBinding>inflateInternal(inflater, R.layout.fragment_register_bike_activation_code, root, attachToRoot, component);
  }
}
