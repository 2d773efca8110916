/*
 * Binds the bike dashboard fragment's layout. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies observers and requests a rebind. executeBindings later copies and clears
 * those bits and updates only the views whose masks contain them: the header image, the loading
 * overlay and four included bindings. Two ClickListeners, on the header section and on the
 * overlay, route through onItemClick to the current BikeDetailsView. invalidateAll sets the single
 * bit that every block in executeBindings tests, so the first pass after construction applies
 * everything.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.bikes.presenter.contract.BikeDetailsView;
import com.privalio.listener.ClickListener;
import com.privalio.state.BikeStatus;
import com.privalio.state.ConnectionType;
import com.privalio.util.ViewUtils;

public class FragmentBikeDashboardBindingImpl extends FragmentBikeDashboardBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Fourteen slots match the count given to mapBindings: slots 0 to 3 are tagged views, 4 to 7
    // included layouts and 8 to 13 views found by id; the floater and microfloater layouts
    // included under slot 0 go to slots 6 and 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(
        0,
        new String[] {"layout_floater_card", "layout_microfloater_card"},
        new int[] {6, 7},
        new int[] {R.layout.layout_floater_card, R.layout.layout_microfloater_card});
    // The status bar and bike name layouts are included under the header layout in slot 1 and land
    // in slots 4 and 5.
    sIncludes.setIncludes(
        1,
        new String[] {"layout_item_status_bar", "item_bike_name"},
        new int[] {4, 5},
        new int[] {
            R.layout.layout_item_status_bar, R.layout.item_bike_name});
  }
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the slot the constructor later casts, for example progressBar to slot 13.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.notConnectedBikeDetailsContainer, 8);
    sViewsWithIds.put(R.id.bikeControlContainer, 9);
    sViewsWithIds.put(R.id.rangeContainer, 10);
    sViewsWithIds.put(R.id.rideListContainer, 11);
    sViewsWithIds.put(R.id.aboutYourBikeContainer, 12);
    sViewsWithIds.put(R.id.progressBar, 13);
  }
  @NonNull
  private final ConstraintLayout bikeHeaderLayout;

  @NonNull
  private final FrameLayout loadingOverlay;
  @Nullable
  private final android.view.View.OnClickListener overlayClickListener;
  @Nullable
  private final android.view.View.OnClickListener bikeNameClickListener;

  public FragmentBikeDashboardBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentBikeDashboardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 4
        , (android.widget.FrameLayout) bindings[12]
        , (android.widget.FrameLayout) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (BikeItemBinding) bindings[5]
        , (ActionSheetBinding) bindings[6]
        , (android.widget.FrameLayout) bindings[8]
        , (androidx.core.widget.ContentLoadingProgressBar) bindings[13]
        , (android.widget.FrameLayout) bindings[10]
        , (LayoutMicrofloaterCardBinding) bindings[7]
        , (android.widget.FrameLayout) bindings[11]
        , (ItemStatusBinding) bindings[4]
        );
    // Clearing the tags removes the markers mapBindings used to find these views; each included
    // binding is registered as contained in this one.
    this.rootLayout.setTag(null);
    this.headerImageView.setTag(null);
    setContainedBinding(headerSection);
    setContainedBinding(toolbarSection);
    this.bikeHeaderLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.bikeHeaderLayout.setTag(null);
    this.loadingOverlay = (android.widget.FrameLayout) bindings[3];
    this.loadingOverlay.setTag(null);
    setContainedBinding(footerSection);
    setContainedBinding(statusSection);
    setRootTag(root);
    // The ids match the cases in onItemClick: 2 for the overlay, 1 for the header section.
    overlayClickListener = new ClickListener(this, 2);
    bikeNameClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x10000 is set; every mask tested in executeBindings includes it, so the next
        // pass rewrites all views and re-attaches the listeners.
        mDirtyFlags = 0x10000L;
    }
    statusSection.invalidateAll();
    headerSection.invalidateAll();
    toolbarSection.invalidateAll();
    footerSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (statusSection.hasPendingBindings()) {
        return true;
    }
    if (headerSection.hasPendingBindings()) {
        return true;
    }
    if (toolbarSection.hasPendingBindings()) {
        return true;
    }
    if (footerSection.hasPendingBindings()) {
        return true;
    }
    return false;
}

  @Override
  public void setBikeId(@Nullable String BikeId) {
    this.bikeId = BikeId;
    synchronized(this) {
        // Bit 0x10 is tested only by the 0x10010 mask, so this change reaches
        // headerSection.setName alone on the next pass.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setBike(@Nullable Bike Bike) {
    this.bike = Bike;
    synchronized(this) {
        // Bit 0x400 drives both the header image load from the bike's own URL and
        // headerSection.setBike.
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  @Override
  public void setBikeState(@Nullable CTBikeStateModel BikeState) {
  }
  @Override
  public void setBikeFeatureState(@Nullable ConnectionType BikeFeatureState) {
    this.bikeFeatureState = BikeFeatureState;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }
  @Override
  public void setBikeFeatureInfo(@Nullable BikeStatus BikeFeatureInfo) {
    this.bikeFeatureInfo = BikeFeatureInfo;
    synchronized(this) {
        // Bit 0x800 recomputes the connected flag and updates both headerSection and
        // statusSection.
        mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setBikeFeatures(@Nullable BikeFeatures BikeFeatures) {
    this.bikeFeatures = BikeFeatures;
  }
  @Override
  public void setBikeStatusText(@Nullable String BikeStatusText) {
    this.bikeStatusText = BikeStatusText;
    synchronized(this) {
        // Example: setBikeStatusText("Locked") sets 0x8000; the 0x18000 mask matches it, so only
        // the toolbar subtitle is updated.
        mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }
  @Override
  public void setBikeName(@Nullable String BikeName) {
    this.bikeName = BikeName;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(92);
    super.requestRebind();
  }
  @Override
  public void setBikeImageUrl(@Nullable String BikeImageUrl) {
    this.bikeImageUrl = BikeImageUrl;
    synchronized(this) {
        mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(93);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean Loading) {
    this.isLoading = Loading;
    synchronized(this) {
        // Bit 0x20 drives both the toolbar's loading state and the overlay's visibility.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(131);
    super.requestRebind();
  }
  @Override
  public void setBikeStatusModel(@Nullable BikeDetailsView BikeStatusModel) {
    // onItemClick fetches this field at click time, so clicks use whichever model was set last,
    // with no view update needed.
    this.bikeStatus = BikeStatusModel;
    synchronized(this) {
        mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(250);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int position, View view) {
    switch(position) {
      // Overlay click; a null model makes it a no-op.
      case 2: {
        // bikeStatus != null
        boolean bikeStatusJavaLangObjectNull = false;
        BikeDetailsView bikeStatus = this.bikeStatus;


        bikeStatusJavaLangObjectNull = (bikeStatus) != (null);
        if (bikeStatusJavaLangObjectNull) {




          bikeStatus.showEmptyState();
        }
        break;
      }
      // Header section click, likewise ignored while no model is set.
      case 1: {
        // bikeStatus != null
        boolean bikeStatusJavaLangObjectNull = false;
        BikeDetailsView bikeStatus = this.bikeStatus;


        bikeStatusJavaLangObjectNull = (bikeStatus) != (null);
        if (bikeStatusJavaLangObjectNull) {




          bikeStatus.hideLoading();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy-and-clear under the lock keeps bits set by a concurrent setter for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local so every use in this pass sees the same value.
    java.lang.String bikeId = this.bikeId;
    boolean isLoading = this.isLoading;
    int isLoadingViewVISIBLEViewGONE = 0;
    java.lang.String bikeName = this.bikeName;
    ConnectionType bikeFeatureState = this.bikeFeatureState;
    Bike bike = this.bike;
    BikeStatus bikeFeatureInfo = this.bikeFeatureInfo;
    java.lang.String bikeImageUrl = this.bikeImageUrl;
    java.lang.String bikeStatusText = this.bikeStatusText;
    java.lang.String bikeGetBikeImageUrl = null;
    boolean bikeFeatureInfoConnected = false;

    if ((dirtyFlags & 0x10020L) != 0) {


        if ((dirtyFlags & 0x10020L) != 0) {
            // Example: isLoading true yields View.VISIBLE below and false yields View.GONE, so a
            // hidden overlay takes no layout space.
            if (isLoading) {
                dirtyFlags |= 0x40000L;
            }
            else {
                dirtyFlags |= 0x20000L;
            }
        }
      // read isLoading ? View.VISIBLE : View.GONE
      isLoadingViewVISIBLEViewGONE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // With a null bike the URL stays null, and the 0x10400 block below still runs with it.
    if ((dirtyFlags & 0x10400L) != 0 && bike != null) {
      // read bike.getBikeImageUrl()
      bikeGetBikeImageUrl = bike.getBikeImageUrl();
    }
    // True only for the Connected constant; null or any other status gives false.
    if ((dirtyFlags & 0x10800L) != 0) {
      // read bikeFeatureInfo == BikeStatus.Connected
      bikeFeatureInfoConnected = (bikeFeatureInfo) == (BikeStatus.Connected);
    }
    if ((dirtyFlags & 0x10400L) != 0) {
      // When both this block and the 0x14000 block run in one pass, as after invalidateAll, the
      // bikeImageUrl load comes later in the pass.
      ViewUtils.loadImage(this.headerImageView, bikeGetBikeImageUrl);
      this.headerSection.setBike(bike);
    }
    // Constant bindings run only on full invalidation: the click listeners and string resources
    // are set once, not on each property change.
    if ((dirtyFlags & 0x10000L) != 0) {
      this.headerSection.getRoot().setOnClickListener(bikeNameClickListener);
      this.toolbarSection.setPrimaryText(getRoot().getResources().getString(R.string.dismiss));
      this.loadingOverlay.setOnClickListener(overlayClickListener);
      this.footerSection.setTitle(getRoot().getResources().getString(R.string.track_ride_deleted));
    }
    if ((dirtyFlags & 0x10010L) != 0) {
      this.headerSection.setName(bikeId);
    }
    if ((dirtyFlags & 0x10080L) != 0) {
      this.headerSection.setConnectionType(bikeFeatureState);
    }
    if ((dirtyFlags & 0x10800L) != 0) {
      this.headerSection.setBikeStatus(bikeFeatureInfo);
      this.statusSection.setFlag(bikeFeatureInfoConnected);
    }
    if ((dirtyFlags & 0x10020L) != 0) {
      this.toolbarSection.setLoading(isLoading);
      this.loadingOverlay.setVisibility(isLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x10040L) != 0) {
      this.toolbarSection.setTitle(bikeName);
    }
    if ((dirtyFlags & 0x18000L) != 0) {
      this.toolbarSection.setSubtitle(bikeStatusText);
    }
    if ((dirtyFlags & 0x14000L) != 0) {
      // The picture's address loads into the header image, not into the sheet's text.
      ViewUtils.loadImage(this.headerImageView, bikeImageUrl);
    }
    // The included bindings are flushed on every pass so values set into them above take effect in
    // this same pass.
    ViewDataBinding.executeBindingsOn(statusSection);
    ViewDataBinding.executeBindingsOn(headerSection);
    ViewDataBinding.executeBindingsOn(toolbarSection);
    ViewDataBinding.executeBindingsOn(footerSection);
  }
  /**
   * Starts with all bits set, though the constructor's invalidateAll replaces it with 0x10000
   * before any pass.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 4 (0x10L): bikeId
      flag 5 (0x20L): isLoading
      flag 6 (0x40L): bikeName
      flag 7 (0x80L): bikeFeatureState
      flag 10 (0x400L): bike
      flag 11 (0x800L): bikeFeatureInfo
      flag 13 (0x2000L): bikeStatus
      flag 14 (0x4000L): bikeImageUrl
      flag 15 (0x8000L): bikeStatusText
      flag 16 (0x10000L): null
      flag 17 (0x20000L): isLoading ? View.VISIBLE : View.GONE
      flag 18 (0x40000L): isLoading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
