/*
 * Binds a fragment layout to an AssistanceView so that a tap on firstButton asks that view model
 * to call roadside assistance. The public constructor locates the fourteen views once. The private
 * constructor hands them to the superclass and builds a ClickListener that calls back into
 * onItemClick. A dirtyFlags bit mask, guarded by the instance lock, records what changed:
 * invalidateAll sets bit 0x2, and executeBindings clears the mask and attaches the listener when
 * that bit is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.assistance.AssistanceView;
import com.mapbox.mapboxsdk.maps.MapView;

public class AssistanceBinding extends FragmentAssistanceBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 13 are filled by resource id. Slot 0 is the root and slot 1 is firstButton, which
    // mapBindings finds through its binding tag instead.
    sViewsWithIds.put(R.id.main, 2);
    sViewsWithIds.put(R.id.location_frame, 3);
    sViewsWithIds.put(R.id.map, 4);
    sViewsWithIds.put(R.id.location, 5);
    sViewsWithIds.put(R.id.assistance_title, 6);
    sViewsWithIds.put(R.id.frame, 7);
    sViewsWithIds.put(R.id.frame_number, 8);
    sViewsWithIds.put(R.id.frame_number_value, 9);
    sViewsWithIds.put(R.id.seperator, 10);
    sViewsWithIds.put(R.id.insurance_policy_number, 11);
    sViewsWithIds.put(R.id.insurance_policy_number_value, 12);
    sViewsWithIds.put(R.id.progressBar, 13);
  }

  @NonNull
  private final ConstraintLayout root;

  @Nullable
  private final View.OnClickListener clickCallback;

  /**
   * Starts as -1, every bit set, so hasPendingBindings reports work even before invalidateAll
   * runs.
   */
  private long dirtyFlags = -1;

  public AssistanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private AssistanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[6]
        , (AppCompatButton) bindings[1]
        , (CardView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (AppCompatButton) bindings[5]
        , (CardView) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (MapView) bindings[4]
        , (ContentLoadingProgressBar) bindings[13]
        , (View) bindings[10]
        );
    // Clears the binding tag that mapBindings used to locate the view, leaving the tag free for
    // other use.
    this.firstButton.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Source id 1 is the only one this class handles in onItemClick.
    this.clickCallback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning rather than OR-ing drops any pending 0x1 bit, since 0x2 alone already makes
      // executeBindings reattach the click listener.
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable AssistanceView ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x1 is not tested in executeBindings, so a new view model changes no view; onItemClick
      // reads mViewModel at click time instead.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(250);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // viewModel
    AssistanceView viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // A click before setViewModel, or after it was given null, is ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.callRoadsideAssistance();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Read and reset together under the lock, so bits set by a concurrent setter between the two
      // steps are not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstButton.setOnClickListener(clickCallback);
    }
  }
}
