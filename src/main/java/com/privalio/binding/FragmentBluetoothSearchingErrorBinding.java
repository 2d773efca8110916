/*
 * Declares the typed handle for fragment_bluetooth_searching_error: two nested bindings for the
 * included layouts, the Lottie view, the retry button and four bindable variables. inflate goes
 * through ViewDataBinding.inflateInternal, which yields the concrete subclass. That subclass
 * implements the setters, writes the three strings into the nested bindings and routes retry
 * clicks to the RetryView.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.axa.R;
import com.privalio.registration.view.RetryView;

/**
 * Binding base for the Bluetooth searching error screen, with included header and footer layouts
 * exposed as nested bindings.
 */
public abstract class FragmentBluetoothSearchingErrorBinding extends ViewDataBinding {
  @NonNull
  public final DialogButtonsBinding headerLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton retryButton;

  /**
   * Receives the footer argument. The subclass writes the title into its description.
   */
  @NonNull
  public final DescriptionCardBinding footerLayout;

  /**
   * Title, subtitle and message are bindable strings, and null is accepted by the setters.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected RetryView mViewModel;

  @Bindable
  protected String mMessage;

  protected FragmentBluetoothSearchingErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DialogButtonsBinding header, LottieAnimationView animationView,
      AppCompatButton retryButton, DescriptionCardBinding footer) {
    // Only the nested bindings and the two views named here are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = header;
    this.animationView = animationView;
    this.retryButton = retryButton;
    this.footerLayout = footer;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setViewModel(@Nullable RetryView viewModel);

  public abstract void setMessage(@Nullable String message);

  /**
   * The message has a getter; title and subtitle have only setters.
   */
  public String getMessage() {
    // Returns the stored field directly, which is null until setMessage is called. It does not
    // wait for a pending pass.
    return mMessage ;
  }

  @NonNull
  public static FragmentBluetoothSearchingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component so registered binding adapters are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothSearchingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view ids in this layout must match the constructor arguments.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_searching_error, root, attachToRoot, component);
  }
}
