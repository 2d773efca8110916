/*
 * Abstract base for a dealer row binding. It exposes four text views and holds two Dealer values
 * and a DealerView selection for a subclass to bind. Its constructor receives seven views in a
 * fixed order, keeps four of them in public final fields and passes only the component, root and
 * field count to ViewDataBinding.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.troubleshooting.view.DealerView;

/**
 * Binding for a dealer info row. It has no inflate helpers, so it is created through its own
 * concrete subclass.
 */
public abstract class ItemDealerNearbyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView addressView;

  @NonNull
  public final AppCompatTextView phoneView;

  @NonNull
  public final AppCompatTextView emailView;

  protected Dealer mPrimaryDealer;

  protected Dealer mSecondaryDealer;

  /**
   * The subclass hands a dealer to this selection when one of the row's containers is tapped.
   */
  protected DealerView mSelection;

  /**
   * The dividers and spacer are accepted but not kept.
   */
  protected ItemDealerNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View spaceFirst, AppCompatTextView nameView, AppCompatTextView addressView,
      AppCompatTextView distanceView, AppCompatTextView phoneView, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.addressView = addressView;
    this.phoneView = phoneView;
    // The view passed as distanceView is exposed as emailView.
    this.emailView = distanceView;
  }

  public abstract void setPrimaryDealer(@Nullable Dealer primaryDealer);

  public abstract void setSecondaryDealer(@Nullable Dealer secondaryDealer);

  public abstract void setSelection(@Nullable DealerView selection);
}
