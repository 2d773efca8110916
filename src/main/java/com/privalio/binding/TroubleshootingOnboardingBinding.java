/*
 * Exposes a paged onboarding card made of a ViewPager, an IndicatorView, a next button and the
 * card and root layouts, with a DealerActions view model as bindable input. inflate builds the
 * layout through ViewDataBinding.inflateInternal, and a subclass implements setViewModel.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privalio.axa.R;
import com.privalio.customviews.IndicatorView;
import com.privalio.troubleshooting.view.DealerActions;

public abstract class TroubleshootingOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IndicatorView indicatorView;

  /**
   * Neither an adapter nor a page listener is set here; the binding only holds the reference.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppCompatButton nextButton;

  @Bindable
  protected DealerActions mViewModel;

  /**
   * All five views passed in are stored as public fields.
   */
  protected TroubleshootingOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout rootLayout,
      IndicatorView indicatorView, ViewPager viewPager, AppCompatButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.rootLayout = rootLayout;
    this.indicatorView = indicatorView;
    this.viewPager = viewPager;
    this.nextButton = nextButton;
  }

  public abstract void setViewModel(@Nullable DealerActions viewModel);

  @NonNull
  public static TroubleshootingOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TroubleshootingOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_troubleshooting_onboarding, root, attachToRoot, component);
  }
}
