/*
 * Holds a card with a ForegroundImageView, a badge and an overlay image, plus two bindable
 * variables, an image URL and a visibility flag, whose setters subclasses implement.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.ForegroundImageView;

public abstract class ForegroundImageCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ForegroundImageView imageView;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatImageView overlay;

  @Bindable
  protected boolean visible;

  @Bindable
  protected String imageUrl;

  /**
   * Views are stored by position: bikeSwitchItemCarousel becomes cardView, overlayLayoutContainer
   * becomes imageView, overlayLayoutImage becomes badge and flash becomes overlay.
   */
  protected ForegroundImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bikeSwitchItemCarousel, ForegroundImageView overlayLayoutContainer,
      AppCompatImageView overlayLayoutImage, View topLayer, View bottomLayer,
      AppCompatImageView flash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = bikeSwitchItemCarousel;
    this.imageView = overlayLayoutContainer;
    this.badge = overlayLayoutImage;
    this.overlay = flash;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  /**
   * visible is a primitive, so it reads false until this setter stores a value.
   */
  public abstract void setVisible(boolean visible);
}
