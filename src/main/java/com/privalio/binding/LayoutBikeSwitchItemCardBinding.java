/*
 * Abstract data-binding base for one card in the bike-switch list. It exposes five of the card's
 * seven views as public fields. It holds three bindable values for the implementation to read: the
 * bike, whether the card is selected, and the click handler. Static inflate methods build the
 * concrete binding from the layout resource. Callers inflate and then call the three setters. The
 * implementation turns each setter call into a dirty bit and a scheduled rebind.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.bikeswitch.contract.BikeCardClickable;

/**
 * Data-binding base for a card in the bike-switch list, inflated from
 * layout_bike_switch_item_card.
 */
public abstract class LayoutBikeSwitchItemCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final AppCompatImageView bikeImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CardView cardView;

  /**
   * Null until setBike is called. While it is null, the implementation loads a null image URL for
   * the card.
   */
  @Bindable
  protected Bike bike;

  @Bindable
  protected boolean selected;

  /**
   * Read by the implementation when the card is clicked. While it is null, clicks are ignored.
   */
  @Bindable
  protected BikeCardClickable clickHandler;

  /**
   * The badge and text-holder views are accepted but not stored as fields, so code cannot reach
   * them.
   */
  protected LayoutBikeSwitchItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bikeSwitchItemCheck, AppCompatImageView bikeSwitchItemImage,
      AppCompatImageView bikeSwitchItemBadge, LinearLayoutCompat bikeSwitchItemTextHolder,
      AppCompatTextView bikeSwitchItemName, AppCompatTextView bikeSwitchItemMake,
      CardView bikeSwitchItemCard) {
    // The superclass constructor has to run before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = bikeSwitchItemCheck;
    this.bikeImage = bikeSwitchItemImage;
    this.titleText = bikeSwitchItemName;
    this.subtitleText = bikeSwitchItemMake;
    this.cardView = bikeSwitchItemCard;
  }

  /**
   * When attachToParent is true and parent is non-null, the inflated view is added to parent. With
   * a null parent nothing is attached and no layout parameters are taken from it.
   */
  @NonNull
  public static LayoutBikeSwitchItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBikeSwitchItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Overload with an explicit component; the three-argument inflate passes the default
    // component.
    return ViewDataBinding.<LayoutBikeSwitchItemCardBinding>inflateInternal(inflater, R.layout.layout_bike_switch_item_card, parent, attachToParent, component);
  }

  /**
   * The implementation marks the bike bit dirty and reloads the image from the new bike on the
   * next rebind.
   */
  public abstract void setBike(@Nullable Bike bike);

  /**
   * selected is a primitive and reads false until set.
   */
  public abstract void setSelected(boolean selected);

  /**
   * The handler is only stored and read at click time, so setting it changes no view.
   */
  public abstract void setClickHandler(@Nullable BikeCardClickable clickHandler);
}
