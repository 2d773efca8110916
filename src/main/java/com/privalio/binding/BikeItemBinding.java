/*
 * Holds the views of a bike list item and four bindable variables: a display name, the Bike, its
 * BikeStatus and its ConnectionType. Subclasses implement the four setters, each of which accepts
 * null, and the constructor wires the root, the card and its two text views.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.state.BikeStatus;
import com.privalio.state.ConnectionType;

public abstract class BikeItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView statusText;

  @Bindable
  protected String name;

  @Bindable
  protected Bike bike;

  @Bindable
  protected BikeStatus bikeStatus;

  @Bindable
  protected ConnectionType connectionType;

  /**
   * Views are stored by position, not by parameter name: bikeImage becomes cardView, innerCard
   * becomes nameText and innerContent becomes statusText, so callers must pass them in that order.
   */
  protected BikeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat root, CardView bikeImage, AppCompatTextView innerCard,
      AppCompatTextView innerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.cardView = bikeImage;
    this.nameText = innerCard;
    this.statusText = innerContent;
  }

  public abstract void setName(@Nullable String name);

  public abstract void setBike(@Nullable Bike bike);

  public abstract void setBikeStatus(@Nullable BikeStatus bikeStatus);

  public abstract void setConnectionType(@Nullable ConnectionType connectionType);
}
