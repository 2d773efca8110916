/*
 * Abstract data-binding base for the recover-info layout. It holds four views that a subclass
 * constructor resolves and passes in, and declares setters for a StolenExplanation callback and a
 * RecoveryPartnerListener view model. Callers get an instance through inflate, which hands the
 * layout id to ViewDataBinding.inflateInternal to build the concrete binding. That binding's
 * setters then mark values dirty and update the views on a later rebind.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.recovery.contracts.RecoveryPartnerListener;
import com.privalio.recovery.support.StolenExplanation;

/**
 * Binding for the layout_recover_info layout; subclasses hold the bound values in callback and
 * viewModel.
 */
public abstract class LayoutRecoverInfoBinding extends ViewDataBinding {
  public final AppCompatButton button;

  public final AppCompatTextView titleTextView;

  public final AppCompatImageView imageView;

  public final AppCompatTextView descriptionTextView;

  /**
   * Read by the subclass during executeBindings to set the title and the button visibility; null
   * until setCallback runs.
   */
  protected StolenExplanation callback;

  /**
   * Read only when the start button is clicked; while it is null, a click does nothing.
   */
  protected RecoveryPartnerListener viewModel;

  /**
   * The four views are handed in already resolved from the inflated layout and never change
   * afterwards.
   */
  protected LayoutRecoverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton button, AppCompatTextView titleTextView, AppCompatImageView imageView,
      AppCompatTextView descriptionTextView) {
    // The subclass passes 0 for _localFieldCount, so the base observes no fields of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleTextView = titleTextView;
    this.imageView = imageView;
    this.descriptionTextView = descriptionTextView;
  }

  /**
   * Implementations store the value and request a rebind instead of updating views at once.
   */
  public abstract void setCallback(StolenExplanation callback);

  public abstract void setViewModel(RecoveryPartnerListener viewModel);

  /**
   * Uses the app's default binding component; the returned binding's root is attached to root only
   * when attachToRoot is true.
   */
  public static LayoutRecoverInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set globally on DataBindingUtil, which
    // may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id with the caller's component straight to inflateInternal.
   */
  @Deprecated
  public static LayoutRecoverInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_recover_info, root, attachToRoot, component);
  }
}
