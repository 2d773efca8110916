/*
 * Abstract data-binding base for the dealer card. It holds the dealer name view, a second text
 * view, the card, three nested item bindings and the bindable dealer value, and it declares
 * setDealer for the implementation. The constructor passes the component, root and field count to
 * ViewDataBinding.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Dealer;

/**
 * Binding for a dealer card. The address, email and website rows reuse the nested LayoutDealerInformationDataItemBinding
 * layout.
 */
public abstract class LayoutDealerInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final CardView card;

  /**
   * Despite its name, the implementation fills this row with the phone number and the phone
   * caption.
   */
  @NonNull
  public final LayoutDealerInformationDataItemBinding addressSection;

  /**
   * Despite its name, the implementation writes the composed address line into this view.
   */
  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final LayoutDealerInformationDataItemBinding emailSection;

  @NonNull
  public final LayoutDealerInformationDataItemBinding websiteSection;

  /**
   * Null until setDealer is called. While it is null, the implementation writes null texts and
   * hides the phone, website and email rows.
   */
  @Bindable
  protected Dealer mDealer;

  /**
   * Each argument is stored unchanged. Nested bindings must be passed in the same order as the
   * parameters, because several of them share one type and a swap would still compile.
   */
  protected LayoutDealerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, CardView card, LayoutDealerInformationDataItemBinding addressSection,
      AppCompatTextView phoneText, LayoutDealerInformationDataItemBinding emailSection, LayoutDealerInformationDataItemBinding websiteSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.card = card;
    this.addressSection = addressSection;
    this.phoneText = phoneText;
    this.emailSection = emailSection;
    this.websiteSection = websiteSection;
  }

  /**
   * A null dealer is accepted and clears the dealer-derived texts on the next rebind.
   */
  public abstract void setDealer(@Nullable Dealer dealer);
}
