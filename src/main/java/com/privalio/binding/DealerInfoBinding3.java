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
 * Binding for a dealer card. The address, email and website rows reuse the nested TextPairBinding2
 * layout.
 */
public abstract class DealerInfoBinding3 extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextPairBinding2 addressSection;

  @NonNull
  public final AppCompatTextView phoneText;

  @NonNull
  public final TextPairBinding2 emailSection;

  @NonNull
  public final TextPairBinding2 websiteSection;

  @Bindable
  protected Dealer mDealer;

  /**
   * Each argument is stored unchanged. Nested bindings must be passed in the same order as the
   * parameters, because several of them share one type and a swap would still compile.
   */
  protected DealerInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, CardView card, TextPairBinding2 addressSection,
      AppCompatTextView phoneText, TextPairBinding2 emailSection, TextPairBinding2 websiteSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.card = card;
    this.addressSection = addressSection;
    this.phoneText = phoneText;
    this.emailSection = emailSection;
    this.websiteSection = websiteSection;
  }

  public abstract void setDealer(@Nullable Dealer dealer);
}
