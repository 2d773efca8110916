/*
 * Binds a screen with a web view, a progress bar and a two-button container. Setters for
 * showWebView, showProgress and the view model record change bits in mDirtyFlags and request a
 * rebind. executeBindings turns the two flags into VISIBLE or GONE and applies only the
 * visibilities that changed. On a full pass it also attaches one ClickListener to each button.
 * Those listeners call onItemClick with id 1 or 2, which calls into the current view model.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;

public class WebViewFragmentBindingImpl extends ActivityCenterWebviewBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No layouts are included. In the 7-slot array that mapBindings fills, slots 5 and 6 come from
   * these ids, and slots 0 to 4 hold the root and the four views that the constructor untags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.main, 5);
    sViewsWithIds.put(R.id.webView, 6);
  }

  /**
   * Pending work as bits: 0x2 is showWebView, 0x4 is viewModel, 0x8 is showProgress and 0x10 means
   * everything. The initial -1 keeps hasPendingBindings true until the first pass.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final android.view.View.OnClickListener mCallback9;

  @NonNull
  private final android.view.View.OnClickListener mCallback10;

  public WebViewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private WebViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order matters: bindings[4] is the progress bar, [1] the button container, [2] and [3]
    // the left and right buttons, and [5] and [6] the views found by id.
    super(bindingComponent, root, 0, (androidx.core.widget.ContentLoadingProgressBar) bindings[4], (androidx.appcompat.widget.LinearLayoutCompat) bindings[1], (androidx.appcompat.widget.AppCompatButton) bindings[2], (androidx.appcompat.widget.AppCompatButton) bindings[3], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (com.privalio.customviews.CompatWebView) bindings[6]
        );
    this.progressBar.setTag(null);
    this.buttonContainer.setTag(null);
    this.leftButton.setTag(null);
    this.rightButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);;
    // listeners
    mCallback9 = new ClickListener(this, 1);
    mCallback10 = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This replaces any pending bits with 0x10, which is part of every mask tested below, so all
      // views are refreshed on the next pass.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setShowWebView(boolean ShowWebView) {
    this.showWebView = ShowWebView;
    synchronized(this) {
      // Bit 0x2 controls the button container's visibility in executeBindings.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(101);
    super.requestRebind();
  }
  @Override
  public void setShowProgress(boolean ShowProgress) {
    this.showProgress = ShowProgress;
    synchronized(this) {
      // Bit 0x8 controls the progress bar's visibility.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(135);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.privalio.feed.view.ContentView ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // No mask below includes 0x4, so changing the view model updates no view. The click handler
      // reads the field when a click happens.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(250);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean showWebView = this.showWebView;
    boolean showProgress = this.showProgress;
    // The initial zeros are never applied, because each visibility is pushed only when its own
    // mask matched and the value was computed.
    int showProgressVisibility = 0;
    int showWebViewVisibility;

    if ((dirtyFlags & 0x12L) != 0) {
      if ((dirtyFlags & 0x12L) != 0) {
        // Records which side of the ternary was taken, in the local copy only. mDirtyFlags is left
        // untouched.
        dirtyFlags |= showWebView ? 0x100L : 0x80L;
      }
      // read showWebView ? View.VISIBLE : View.GONE
      showWebViewVisibility = showWebView ? View.VISIBLE : View.GONE;
    } else {
      showWebViewVisibility = 0;
    }
    // For example, setShowProgress(false) leaves 0x8. Since 0x8 & 0x12 is 0, the web view branch
    // is skipped. Since 0x8 & 0x18 is 0x8, the progress bar becomes GONE.
    if ((dirtyFlags & 0x18L) != 0) {
      if ((dirtyFlags & 0x18L) != 0) {
        dirtyFlags |= showProgress ? 0x40L : 0x20L;
      }
      // read showProgress ? View.VISIBLE : View.GONE
      showProgressVisibility = showProgress ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x18L) != 0) {
      this.progressBar.setVisibility(showProgressVisibility);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // showWebView decides the visibility of the button container here, not of the web view
      // itself.
      this.buttonContainer.setVisibility(showWebViewVisibility);
    }
    // Listeners are attached only on a full pass, because the callback objects are final and never
    // change.
    if ((dirtyFlags & 0x10L) != 0) {
      this.leftButton.setOnClickListener(mCallback9);
      this.rightButton.setOnClickListener(mCallback10);
    }
  }
  // callback impls
  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    // Id 1 (left button) calls showLoading and id 2 (right button) calls hideLoading. Any other id
    // is ignored, and so is a click while viewModel is null.
    if (sourceId == 1) {
      // localize variables for thread safety
      // viewModel
      com.privalio.feed.view.ContentView viewModel = this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.showLoading();
      }
    } else if (sourceId == 2) {
      // localize variables for thread safety
      // viewModel
      com.privalio.feed.view.ContentView viewModel = this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModel.hideLoading();
      }
    }
  }
}
