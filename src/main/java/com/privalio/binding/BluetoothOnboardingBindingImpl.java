/*
 * Binds a Bluetooth onboarding screen with an included buttons layout. Setters record which values
 * changed as bits in mDirtyFlags and request a rebind. executeBindings then pushes only the
 * changed values into the text views and flushes the included binding. A click on the action
 * button goes through a ClickListener back into onItemClick, which reads the current view model at
 * that moment. invalidateAll, hasPendingBindings and executeBindings all pass the work down to the
 * included binding as well.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;

public class BluetoothOnboardingBindingImpl extends BluetoothSearchSuccessBinding implements ClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * These tables describe how mapBindings fills the 13-slot bindings array. The buttons layout
   * included under the root (index 0) goes to slot 4, and the views listed by id go to slots 5 to
   * 12. Slots 0 to 3 hold the root and the three views that the constructor later untags.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[]{"layout_bluetooth_onboarding_buttons"}, new int[]{4}, new int[]{com.privalio.axa.R.layout.layout_bluetooth_onboarding_buttons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.onboarding_title, 5);
    sViewsWithIds.put(R.id.onboarding_body, 6);
    sViewsWithIds.put(R.id.bike_info, 7);
    sViewsWithIds.put(R.id.bike_name_text, 8);
    sViewsWithIds.put(R.id.bikename_divider, 9);
    sViewsWithIds.put(R.id.support_mode_title, 10);
    sViewsWithIds.put(R.id.support_divider, 11);
    sViewsWithIds.put(R.id.battery_prec_title, 12);
  }

  /**
   * Pending work as bits: 0x2 is secondText, 0x4 is firstText, 0x8 is viewModel and 0x10 means
   * everything. Starting at -1, with all bits set, keeps hasPendingBindings true until the first
   * pass clears it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  @NonNull
  private final android.view.View.OnClickListener mCallback11;

  public BluetoothOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private BluetoothOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes the mapped views to the superclass in its parameter order, so bindings[3] comes first
    // and bindings[12] second.
    super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[12], (androidx.cardview.widget.CardView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (android.view.View) bindings[9], (com.privalio.binding.DialogButtonsBinding) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.appcompat.widget.AppCompatButton) bindings[1], (android.view.View) bindings[11], (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    this.titleTextView.setTag(null);
    // Registers the included buttons binding as a child of this binding.
    setContainedBinding(this.resultLayout);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.actionButton.setTag(null);
    this.statusTextView.setTag(null);
    setRootTag(root);;
    // listeners
    mCallback11 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so any pending bits are replaced by 0x10. Every mask tested
      // in executeBindings contains 0x10, so the next pass rebinds all views anyway.
      mDirtyFlags = 0x10L;
    }
    resultLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, because executeBindings flushes it at the
    // end.
    if (resultLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setSecondText(@Nullable String SecondText) {
    this.secondText = SecondText;
    // Marks only bit 0x2, which executeBindings turns into titleTextView's text.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setFirstText(@Nullable String FirstText) {
    this.firstText = FirstText;
    // Bit 0x4 drives statusTextView's text.
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(224);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.privalio.registration.view.BikeLookupView ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // No mask in executeBindings tests 0x8, so a new view model changes no view. onItemClick
      // reads the field at click time instead.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(250);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking a snapshot and clearing it under the lock means a setter that runs during this pass
    // marks work for the next pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String secondText = this.secondText;
    java.lang.String firstText = this.firstText;

    // This runs only on a full invalidation: the two button labels are loaded from string
    // resources and the click listener is attached.
    if ((dirtyFlags & 0x10L) != 0) {
      this.resultLayout.setPrimaryText(getRoot().getResources().getString(R.string.onb_btn_yes_this_is_my_bike));
      this.resultLayout.setSecondaryText(getRoot().getResources().getString(R.string.onb_btn_no_this_is_not_my_bike));
      this.actionButton.setOnClickListener(mCallback11);
    }
    // batch finished
    if ((dirtyFlags & 0x12L) != 0) {
      // Runs when secondText changed or on a full pass. For example, after only setFirstText the
      // flags are 0x4, and 0x4 & 0x12 is 0, so the title text is left alone.
      TextViewBindingAdapter.setText(this.titleTextView, secondText);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.statusTextView, firstText);
    }
    // The included layout is bound last, after its primary and secondary texts were set above.
    ViewDataBinding.executeBindingsOn(resultLayout);
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.privalio.registration.view.BikeLookupView viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // sourceId is not checked because this binding creates only callback id 1. When no view model
    // is set, a click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {



      viewModel.showLookupLoading();
    }
  }
}
