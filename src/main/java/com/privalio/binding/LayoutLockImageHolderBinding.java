/*
 * Declares the four views and the one bindable URL that a concrete subclass fills and renders. The
 * subclass constructor hands in the inflated views in a fixed order, and its setImageUrl stores
 * the URL and schedules a rebind. All view fields are final and set once, after the super call, so
 * later code reads them without null checks.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for an image card bound to a single URL string.
 */
public abstract class LayoutLockImageHolderBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView overlayImage;

  @Bindable
  protected String imageUrl;

  /**
   * Parameter names do not match the views they carry; each one goes to the field at its position.
   */
  protected LayoutLockImageHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bikeSwitchItemCarousel, AppCompatImageView overlayLayoutContainer,
      AppCompatTextView overlayLayoutImage, AppCompatImageView overlayLayoutImage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = bikeSwitchItemCarousel;
    this.imageView = overlayLayoutContainer;
    this.titleText = overlayLayoutImage;
    this.overlayImage = overlayLayoutImage2;
  }

  /**
   * A null URL is accepted here.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);
}
