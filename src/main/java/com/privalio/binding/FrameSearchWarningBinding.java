/*
 * Binds the frame search warning screen. It keeps its frame, two buttons, two text views and three
 * included sub-layouts, each held as its own binding object: progress bars, a text frame and a
 * title/subtitle pair. It carries a bindable enabled flag and a SyncView, plus an abstract title
 * setter with no backing field in this class. Inflation goes from the three-argument inflate,
 * which adds the default component, to the four-argument one that inflates
 * fragment_frame_search_warning.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.SyncView;

public abstract class FrameSearchWarningBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Included layouts are exposed as their binding objects, so callers reach a sub-layout's views
   * through this field rather than by looking up ids.
   */
  @NonNull
  public final ProgressBarsBinding progressBars;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final TextFrameBinding textFrame;

  @NonNull
  public final LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding textPair;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * A primitive boolean, so it reads false until setEnabled is called.
   */
  @Bindable
  protected boolean enabled;

  @Bindable
  protected SyncView syncView;

  protected FrameSearchWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ProgressBarsBinding progressBars, AppCompatButton primaryButton,
      TextFrameBinding textFrame, LinearLayoutCompat containerLayout, LayoutHeaderTitleSubtitleBikeRegistrationErrorBinding textPair,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.progressBars = progressBars;
    this.primaryButton = primaryButton;
    this.textFrame = textFrame;
    this.textPair = textPair;
    this.firstText = firstText;
    this.secondText = secondText;
    this.actionButton = actionButton;
  }

  /**
   * No title field is declared here; where the title is stored is up to the implementing subclass.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setEnabled(boolean enabled);

  public abstract void setSyncView(@Nullable SyncView syncView);

  @NonNull
  public static FrameSearchWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrameSearchWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated view to root; with false or a null root the caller
    // attaches it.
    return ViewDataBinding.<FrameSearchWarningBinding>inflateInternal(inflater, R.layout.fragment_frame_search_warning, root, attachToRoot, component);
  }
}
