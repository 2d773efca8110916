/*
 * Holds the title, subtitle and card views of a status item, together with three bindable inputs:
 * a Boolean flag, a text and a RefreshView view model, each with an abstract setter. The class
 * declares no inflate method of its own.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.view.RefreshView;

public abstract class ItemStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final CardView cardView;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mFlag;

  @Bindable
  protected String mText;

  @Bindable
  protected RefreshView mViewModel;

  protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView, AppCompatTextView subtitleTextView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.cardView = cardView;
  }

  public abstract void setFlag(@Nullable Boolean flag);

  public abstract void setText(@Nullable String text);

  public abstract void setViewModel(@Nullable RefreshView viewModel);
}
