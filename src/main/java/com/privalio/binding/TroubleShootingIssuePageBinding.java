/*
 * Abstract binding for a troubleshooting issue page. It exposes the page's views, including four
 * nested bindings for included layouts, and declares setters for three texts, three dealers, a
 * flag, a page and an issue click handler. Values live in protected fields, and the getters for
 * page, flag and resolved return them. This class never writes those fields, so each reads null
 * until a subclass or same-package code assigns it. Instances come from the static inflate
 * methods, which inflate layout_ts_issue_page.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.ctkit.sdk.data.Dealer;

public abstract class TroubleShootingIssuePageBinding extends ViewDataBinding {
  @NonNull
  public final LayoutInformationTextBinding informationText;

  @NonNull
  public final LayoutDealerInfoBinding dealerInfo3;

  @NonNull
  public final ItemDealerNearbyBinding dealerInfo;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final InfoCardBinding infoCard;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final LinearLayoutCompat footerLayout;

  @NonNull
  public final LinearLayout issueLayout;

  @NonNull
  public final AppCompatTextView resolvedText;

  protected String firstText;

  protected String secondText;

  protected String thirdText;

  protected Dealer primaryDealer;

  protected Dealer secondaryDealer;

  /**
   * A boxed Boolean has three states: true, false and unset (null). Callers that unbox getFlag
   * must check for null first.
   */
  protected Boolean flag;

  protected TroubleShootingPage page;

  protected Dealer tertiaryDealer;

  /**
   * Fully qualified because this ClickListener lives in a different package from the
   * com.privalio.listener.ClickListener used by the other bindings here.
   */
  protected com.privalio.troubleshooting.view.ClickListener issue;

  /**
   * Also a boxed Boolean, so getResolved returns null until it is assigned.
   */
  protected Boolean resolved;

  protected TroubleShootingIssuePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutInformationTextBinding informationText, LayoutDealerInfoBinding dealerInfo3,
      ItemDealerNearbyBinding dealerInfo, AppCompatImageView iconView, InfoCardBinding infoCard,
      CardView card, View divider, LinearLayout contentLayout, AppCompatImageView arrowView,
      View footerDivider, LinearLayoutCompat footerLayout, LinearLayout issueLayout,
      AppCompatTextView resolvedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.informationText = informationText;
    this.dealerInfo3 = dealerInfo3;
    this.dealerInfo = dealerInfo;
    this.iconView = iconView;
    this.infoCard = infoCard;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.arrowView = arrowView;
    this.footerDivider = footerDivider;
    this.footerLayout = footerLayout;
    this.issueLayout = issueLayout;
    this.resolvedText = resolvedText;
  }

  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setSecondText(@Nullable String secondText);

  public abstract void setThirdText(@Nullable String thirdText);

  public abstract void setPrimaryDealer(@Nullable Dealer primaryDealer);

  public abstract void setSecondaryDealer(@Nullable Dealer secondaryDealer);

  public abstract void setFlag(@Nullable Boolean flag);

  public abstract void setPage(@Nullable TroubleShootingPage page);

  /**
   * A plain getter with no lock or rebind; it returns whatever was last stored in page.
   */
  @Nullable
  public TroubleShootingPage getPage() {
    return page;
  }
  /**
   * Returns the last expansion flag set, or null if none has been set yet.
   */
  @Nullable
  public Boolean getFlag() {
    return flag;
  }

  public abstract void setTertiaryDealer(@Nullable Dealer tertiaryDealer);

  public abstract void setIssue(@Nullable com.privalio.troubleshooting.view.ClickListener issue);

  @Nullable
  public Boolean getResolved() {
    return resolved;
  }

  @NonNull
  public static TroubleShootingIssuePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TroubleShootingIssuePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ts_issue_page, root, attachToRoot, component);
  }
}
