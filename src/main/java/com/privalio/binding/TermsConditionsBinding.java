/*
 * Binds a disclaimer screen to a LicensesListener so that a tap on bodyTextView opens the
 * licenses. The constructor maps six views, clears the tags of the root and bodyTextView, and
 * registers a single ClickListener with source id 1 whose clicks come back through onItemClick.
 * executeBindings takes and clears the dirty mask under the instance lock. It attaches that
 * listener only when bit 0x2, set by invalidateAll, is present.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.customviews.CustomWebView;
import com.privalio.disclaimer.callback.LicensesListener;

public class TermsConditionsBinding extends DisclaimerBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 5 come from these ids. Slot 0 is the root and slot 1 is bodyTextView, located by
    // its binding tag.
    sViewsWithIds.put(R.id.main, 2);
    sViewsWithIds.put(R.id.webscroll, 3);
    sViewsWithIds.put(R.id.webview, 4);
    sViewsWithIds.put(R.id.termsNdConditionHeader, 5);
  }

  @NonNull
  private final ConstraintLayout root;

  @Nullable
  private final View.OnClickListener clickCallback;

  /**
   * -1 means every bit is dirty, so a rebind is pending from construction.
   */
  private long dirtyFlags = -1;

  public TermsConditionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TermsConditionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[1]
        , (ScrollView) bindings[3]
        , (CustomWebView) bindings[4]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.bodyTextView.setTag(null);
    setRootTag(root);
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
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable LicensesListener ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x1 triggers no view update in executeBindings; the new model is used on the next
      // click.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(250);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // viewModel
    LicensesListener viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // With no view model the click does nothing, so the listener can be attached before
    // setViewModel is called.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.openLicenses();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.bodyTextView.setOnClickListener(clickCallback);
    }
  }
}
