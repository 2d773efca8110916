/*
 * Abstract binding for two text labels, with two strings and a PasswordValidator stored in
 * protected fields for the abstract setters that a subclass implements.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.privalio.view.PasswordValidator;

public abstract class InfoTextBinding extends ViewDataBinding {
  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  protected String firstText;

  protected String secondText;


  protected PasswordValidator info;

  /**
   * The two labels are the only views this base class keeps.
   */
  protected InfoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
  public abstract void setFirstText(String firstText);

  public abstract void setSecondText(String secondText);

  public abstract void setInfo(PasswordValidator info);

}
