/*
 * Abstract base for an error card binding. It keeps the card, the two text views and the action
 * button in public fields. It declares setters for the title, subtitle, active flag and
 * Dismissable status, whose values sit in protected fields for a subclass to bind and to read on
 * clicks.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.base.Dismissable;

/**
 * Abstract card binding with a title, a subtitle, an active flag and a Dismissable status, all set
 * by a subclass.
 */
public abstract class LayoutApiErrorBinding extends ViewDataBinding {
  public final CardView card;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final AppCompatButton actionButton;
  protected String subtitle;
  protected String title;
  /**
   * This is a primitive, so it starts as false, and the card is bound invisible on the first pass
   * unless setActive(true) runs first.
   */
  protected boolean active;
  protected Dismissable status;

  /**
   * indicator is accepted but not kept, so it is reached only through the root view.
   */
  protected LayoutApiErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatButton actionButton, View indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
  }

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);

  public abstract void setActive(boolean active);

  public abstract void setStatus(Dismissable status);
}
