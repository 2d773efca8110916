/*
 * Declares the abstract base for a description card binding: a nested CardTitleBinding for the
 * card frame, plus title and subtitle text views, with title, subtitle and description strings
 * supplied through abstract setters.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DescriptionCardBinding extends ViewDataBinding {
  /**
   * Nested binding of the included card layout, so the card's own title and subtitle are set
   * through this object, not through the setters below.
   */
  @NonNull
  public final CardTitleBinding cardLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mDescription;

  protected DescriptionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardTitleBinding cardLayout, AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDescription(@Nullable String description);
}
