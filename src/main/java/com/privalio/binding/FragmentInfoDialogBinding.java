/*
 * Declares the info dialog's view references and its bindable text and listener state, and leaves
 * each setter to a concrete subclass that marks the change for rebinding. The constructor receives
 * six views already resolved from the inflated layout and keeps them in final fields. The getters
 * return whatever the last setter stored. inflate builds the view tree and wraps it in
 * FragmentInfoDialogBindingImpl, so every binding returned here is of that subclass.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.troubleshooting.view.HelpView;

/**
 * Binding for the overlay info dialog: a full-screen background holding a card with a title, a
 * description, an action button and a close button.
 */
public abstract class FragmentInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout background;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView descriptionView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton closeButton;

  /**
   * The six protected fields hold the values last passed to the setters. Subclasses write them and
   * the getters only read them, so a getter reflects no text edited directly on a view.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mActionText;

  @Bindable
  protected String mCloseText;

  @Bindable
  protected String mSecondaryActionText;

  @Bindable
  protected HelpView mListener;

  protected FragmentInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout background, CardView card, AppCompatTextView titleView,
      AppCompatTextView descriptionView, AppCompatButton actionButton,
      AppCompatButton closeButton) {
    // The superclass records the component, root and local field count before the views are
    // stored; the subclass passes zero for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.card = card;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
  }

  /**
   * Each setter stores its value in the matching field and schedules a rebind, and every one of
   * them accepts null.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setActionText(@Nullable String actionText);

  @Nullable
  public String getActionText() {
    return mActionText;
  }

  public abstract void setCloseText(@Nullable String closeText);

  @Nullable
  public String getCloseText() {
    return mCloseText;
  }

  public abstract void setSecondaryActionText(@Nullable String secondaryActionText);

  @Nullable
  public String getSecondaryActionText() {
    return mSecondaryActionText;
  }

  public abstract void setListener(@Nullable HelpView listener);

  @Nullable
  public HelpView getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This layout is not registered in DataBinderMapperImpl, so the view is inflated and bound
    // here directly.
    View view = inflater.inflate(R.layout.fragment_info_dialog, root, false);
    // The view is inflated unattached so that the call returns the layout's own root rather than
    // the parent. It is then added by hand only when attaching was asked for and a parent exists,
    // so a null root with attachToRoot true leaves the view detached.
    if (attachToRoot && root != null) {
      root.addView(view);
    }
    // The binding always wraps the freshly inflated view with the default component, whatever
    // attach choice was made.
    return new FragmentInfoDialogBindingImpl(DataBindingUtil.getDefaultComponent(), view);
  }
}
