/*
 * Gives typed access to the assistance fragment's two buttons, its header and body texts and a
 * Mapbox MapView, with an AssistanceView as bindable view model. inflate builds the layout through
 * ViewDataBinding.inflateInternal. The constructor receives thirteen views but keeps only five as
 * fields.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.assistance.AssistanceView;
import com.mapbox.mapboxsdk.maps.MapView;

public abstract class FragmentAssistanceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatTextView headerTextView;

  @NonNull
  public final AppCompatTextView bodyTextView;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final MapView mapView;

  @Bindable
  protected AssistanceView mViewModel;

  /**
   * The alert texts, both cards, the constraint layout, the progress bar, the spacer and the text
   * view passed as mapImageView are not kept, so they can be reached only through the root view.
   */
  protected FragmentAssistanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView bodyAlertTextView, AppCompatButton firstButton, CardView cardView,
      AppCompatTextView headerAlertTextView, AppCompatTextView headerTextView,
      AppCompatTextView mapImageView, AppCompatTextView bodyTextView, AppCompatButton secondButton,
      CardView secondCard, ConstraintLayout constraint, MapView mapView,
      ContentLoadingProgressBar progressBar, View viewSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.headerTextView = headerTextView;
    this.bodyTextView = bodyTextView;
    this.secondButton = secondButton;
    // The binding only holds the MapView reference; the host must still forward lifecycle calls to
    // it, as Mapbox requires.
    this.mapView = mapView;
  }

  public abstract void setViewModel(@Nullable AssistanceView viewModel);

  @NonNull
  public static FragmentAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAssistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller adds the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_assistance, root, attachToRoot, component);
  }
}
