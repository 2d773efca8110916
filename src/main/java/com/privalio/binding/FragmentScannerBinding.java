/*
 * Abstract binding base for the barcode scanner screen: it exposes the root layout, an included
 * toolbar binding and a ZBar scanner view, declares bindable title and Refreshable view model
 * fields with abstract setters, and inflates itself from the fragment_scanner layout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.Refreshable;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public abstract class FragmentScannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameListBinding toolbar;

  @NonNull
  public final ZBarScannerView scannerView;

  @Bindable
  protected String mTitle;

  @Bindable
  protected Refreshable mScannerViewModel;

  protected FragmentScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, FrameListBinding toolbar, ZBarScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.toolbar = toolbar;
    this.scannerView = scannerView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setScannerViewModel(@Nullable Refreshable scannerViewModel);

  @NonNull
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_scanner and returns its binding; with attachToParent false and a non-null
    // parent, the root takes its layout params from parent but is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scanner, parent, attachToParent, component);
  }
}
