/*
 * Abstract binding base for a bike profile card layout: it holds the title, subtitle, value, unit,
 * label and footer texts, the card, icon container, detail layout and profile image, declares a
 * bindable profile with an abstract setter, and offers static inflate methods for the
 * fragment_view_bike_profile layout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bike.view2.BikeDetailsView;

public abstract class FragmentViewBikeProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final AppCompatImageView profileImage;

  /**
   * Typed to the BikeDetailsView from the bike.view2 package, not the presenter contract type of
   * the same name.
   */
  @Bindable
  protected BikeDetailsView mProfile;

  protected FragmentViewBikeProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, FrameLayout iconContainer,
      AppCompatTextView subtitleText, CardView card,
      androidx.appcompat.widget.LinearLayoutCompat container, AppCompatTextView valueText,
      AppCompatTextView unitText, AppCompatTextView labelText, AppCompatTextView footerText,
      View separator, RelativeLayout detailLayout, AppCompatImageView profileImage) {
    // The container and separator arguments are not stored; every other view gets a public final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconContainer = iconContainer;
    this.subtitleText = subtitleText;
    this.card = card;
    this.valueText = valueText;
    this.unitText = unitText;
    this.labelText = labelText;
    this.footerText = footerText;
    this.detailLayout = detailLayout;
    this.profileImage = profileImage;
  }

  public abstract void setProfile(@Nullable BikeDetailsView profile);

  @NonNull
  public static FragmentViewBikeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component, which the four-argument overload hands
    // to inflateInternal.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewBikeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding created for the inflated root; attachToParent decides whether that root
    // is added to parent, and parent may be null only when it is false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_view_bike_profile, parent, attachToParent, component);
  }
}
