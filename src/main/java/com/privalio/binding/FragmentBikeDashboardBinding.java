/*
 * Declares the abstract holder for the bike dashboard layout. It keeps the root, header image,
 * progress bar and four included bindings as public final fields, and the bound variables as
 * protected fields. The concrete implementation writes these fields through the abstract setters,
 * and the getters here read them back. The static inflate methods inflate fragment_bike_dashboard
 * through ViewDataBinding.inflateInternal, and the three-argument form supplies the default
 * component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.bikes.presenter.contract.BikeDetailsView;
import com.privalio.state.BikeStatus;
import com.privalio.state.ConnectionType;

/**
 * Base binding for the bike dashboard layout. The setters are abstract so the generated subclass
 * can mark each variable dirty.
 */
public abstract class FragmentBikeDashboardBinding extends ViewDataBinding {
  /**
   * Holds the BikeDetailsView given to setBikeStatusModel; the implementation reads it only when a
   * click arrives.
   */
  protected BikeDetailsView bikeStatus;

  protected ConnectionType bikeFeatureState;

  protected BikeStatus bikeFeatureInfo;

  protected Bike bike;

  protected BikeFeatures bikeFeatures;

  /**
   * Primitive, so it is false until setLoading is called.
   */
  protected boolean isLoading;

  /**
   * The String fields start as null; until their setters run, the views fed from them receive null
   * on a full pass.
   */
  protected String bikeName;

  protected String bikeImageUrl;

  protected String bikeStatusText;

  protected String bikeId;

  /**
   * The implementation fills this from binding slot 0 and clears its tag after construction.
   */
  public final ConstraintLayout rootLayout;

  public final AppCompatImageView headerImageView;

  /**
   * Included bindings: the implementation registers each with setContainedBinding and flushes each
   * at the end of every binding pass.
   */
  public final BikeItemBinding headerSection;

  public final ActionSheetBinding toolbarSection;

  /**
   * Found by id only, in slot 13; no block in the implementation's binding pass writes to it.
   */
  public final ContentLoadingProgressBar progressBar;

  public final LayoutMicrofloaterCardBinding footerSection;

  public final ItemStatusBinding statusSection;

  /**
   * The frame holders (contentHolder, headerImageHolder, progressOverlay, actionContainer, mores)
   * are accepted but not stored, so they have no public field.
   */
  protected FragmentBikeDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentHolder, FrameLayout headerImageHolder,
      ConstraintLayout rootLayout, AppCompatImageView headerImageView, BikeItemBinding headerSection,
      ActionSheetBinding toolbarSection, FrameLayout progressOverlay,
      ContentLoadingProgressBar progressBar, FrameLayout actionContainer,
      LayoutMicrofloaterCardBinding footerSection, FrameLayout mores, ItemStatusBinding statusSection) {
    // The local field count is forwarded unchanged; the implementation passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerImageView = headerImageView;
    this.headerSection = headerSection;
    this.toolbarSection = toolbarSection;
    this.progressBar = progressBar;
    this.footerSection = footerSection;
    this.statusSection = statusSection;
  }

  public abstract void setBikeId(String bikeId);

  public abstract void setBike(Bike bike);

  /**
   * Unlike the other setters, bikeState has no backing field in this class.
   */
  public abstract void setBikeState(CTBikeStateModel bikeState);

  public abstract void setBikeFeatureState(ConnectionType bikeFeatureState);

  public abstract void setBikeFeatureInfo(BikeStatus bikeFeatureInfo);

  public abstract void setBikeFeatures(BikeFeatures bikeFeatures);

  /**
   * Getters return whatever the last setter stored, or null before any call. setBikeFeatures
   * stores without scheduling a rebind, so getBikeFeatures can hold a value no pass has used.
   */
  public ConnectionType getBikeFeatureState() {
    return bikeFeatureState;
  }

  public BikeStatus getBikeFeatureInfo() {
    return bikeFeatureInfo;
  }

  public BikeFeatures getBikeFeatures() {
    return bikeFeatures;
  }

  /**
   * Inflates the layout and returns its binding.
   *
   * @param inflater Inflate view
   * @param container The parent viewGroup
   * @param attachToParent Attach to parent
   * @return The reference for rootlayout binding
   */
  public static FragmentBikeDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and returns its binding.
   *
   * @param inflater Inflate view
   * @param container The parent viewGroup
   * @param attachToParent Attach to parent
   * @param component Dependency component
   * @return The reference for rootlayout binding
   */
  @Deprecated
  public static FragmentBikeDashboardBinding inflate(LayoutInflater inflater,
      ViewGroup container, boolean attachToParent, Object component) {
    // The cast holds only if fragment_bike_dashboard inflates a binding of this type.
    return inflateInternal(inflater, R.layout.fragment_bike_dashboard, container, attachToParent, component);
  }

  public abstract void setBikeName(String bikeName);

  /**
   * Returns the stored name, which the implementation passes to the toolbar's title.
   */
  public String getBikeName() {
    return bikeName;
  }

  public abstract void setBikeImageUrl(String bikeImageUrl);

  public abstract void setBikeStatusText(String bikeStatusText);

  public abstract void setLoading(boolean isLoading);

  /**
   * Stores into bikeStatus, which has the type BikeDetailsView, not the type of bikeStatusText.
   */
  public abstract void setBikeStatusModel(BikeDetailsView bikeStatus);
}
