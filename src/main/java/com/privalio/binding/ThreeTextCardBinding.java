/*
 * Abstract binding for a card with title, subtitle and value texts, which stores the three strings
 * for the abstract setters that a subclass implements.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextCardBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final CardView card;

  public final AppCompatTextView valueText;

  /**
   * These are plain Strings with no observable wrapper, so a change reaches the views only through
   * a setter and a rebind.
   */
  protected String value;
  protected String subtitle;
  protected String title;

  protected ThreeTextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, LinearLayoutCompat hole, AppCompatTextView subtitleText,
      CardView card, AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.card = card;
    this.valueText = valueText;
  }

  public abstract void setValue(String value);

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);

}
