/*
 * Holds the form fields of the recover data user layout: first name, nickname, date, two country
 * code pickers with their number entries, a confirmation entry, a code entry and a header text. A
 * User and a BikeOwnerView view model are its bindable inputs, each with an abstract setter.
 * inflate builds the layout through ViewDataBinding.inflateInternal.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.recovery.contracts.BikeOwnerView;
import com.hbb20.CountryCodePicker;

public abstract class RecoverDataUserBinding extends ViewDataBinding {
  @Nullable
  public final AppCompatEditText firstNameEditText;

  public final AppCompatTextView headerTextView;


  @Nullable
  public final CountryCodePicker countryCodePicker;

  @Nullable
  public final AppCompatEditText mobileEditText;

  @Nullable
  public final AppCompatEditText confirmEditText;

  @Nullable
  public final AppCompatEditText codeEditText;

  @Nullable
  public final CountryCodePicker altCountryCodePicker;

  @Nullable
  public final AppCompatEditText altEditText;

  @Nullable
  public final AppCompatEditText dateEditText;

  @Nullable
  public final AppCompatEditText nickEditText;

  @Nullable
  @Bindable
  protected User mUser;

  /**
   * Not annotated like mUser, although setViewModel also accepts null.
   */
  @Bindable
  protected BikeOwnerView mViewModel;

  /**
   * Thirteen views arrive and ten are kept. The main layout, the relative layout around the code
   * entry and the formatted date text are not stored.
   */
  protected RecoverDataUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainLayout, AppCompatEditText firstNameEditText,
      AppCompatTextView headerTextView, CountryCodePicker countryCodePicker,
      AppCompatEditText mobileEditText, AppCompatEditText confirmEditText,
      RelativeLayout relativeLayoutCodePhone, AppCompatEditText codeEditText,
      CountryCodePicker altCountryCodePicker, AppCompatEditText altEditText,
      AppCompatEditText dateEditText, AppCompatTextView dateFormattedTextView,
      AppCompatEditText nickEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstNameEditText = firstNameEditText;
    this.headerTextView = headerTextView;
    this.countryCodePicker = countryCodePicker;
    this.mobileEditText = mobileEditText;
    this.confirmEditText = confirmEditText;
    this.codeEditText = codeEditText;
    this.altCountryCodePicker = altCountryCodePicker;
    this.altEditText = altEditText;
    this.dateEditText = dateEditText;
    this.nickEditText = nickEditText;
  }

  public abstract void setViewModel(@Nullable BikeOwnerView viewModel);

  public abstract void setUser(@Nullable User user);

  @NonNull
  public static RecoverDataUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecoverDataUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag are passed on unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recover_data_user, root, attachToRoot, component);
  }
}
