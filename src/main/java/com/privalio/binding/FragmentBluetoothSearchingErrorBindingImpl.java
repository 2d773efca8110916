/*
 * Implements the searching error screen binding: it maps the inflated tree, forwards retry clicks
 * to the RetryView, and copies subtitle, message and title into the two nested bindings. Each
 * setter stores its value, ORs one bit into dirtyFlags under the lock and requests a rebind.
 * executeBindings takes and clears the bits, applies only the matching writes, then runs both
 * children. The constructor ends with invalidateAll, whose 0x40 bit makes the first pass write
 * every string and attach the listener.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.registration.view.RetryView;

/**
 * Binding for the Bluetooth search error screen, with included header and footer layouts and a
 * retry button.
 */
public class FragmentBluetoothSearchingErrorBindingImpl extends FragmentBluetoothSearchingErrorBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The header goes into slot 2 and the footer into slot 3; both are nested bindings that must
    // be rebound together with this one.
    sIncludes.setIncludes(0, new String[]{"layout_bike_registration_lottie_top_view", "layout_bluetooth_onboarding_buttons"},
        new int[]{2,3}, new int[]{R.layout.layout_bike_registration_lottie_top_view,R.layout.layout_bluetooth_onboarding_buttons});
  }

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // lottie_image_view carries no expression, so it is found by id and stored in slot 4.
    sViewsWithIds.put(R.id.lottie_image_view, 4);
  }

  @NonNull
  private final ConstraintLayout root;

  @Nullable
  private final View.OnClickListener clickCallback;

  private long dirtyFlags = -1;

  public FragmentBluetoothSearchingErrorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentBluetoothSearchingErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 covers the two included bindings.
    super(bindingComponent, root, 2
        , (DialogButtonsBinding) bindings[3]
        , (LottieAnimationView) bindings[4]
        , (AppCompatButton) bindings[1]
        , (DescriptionCardBinding) bindings[2]
        );
    // Registers the included binding as a child so that lifecycle and rebinds propagate to it.
    setContainedBinding(this.headerLayout);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.retryButton.setTag(null);
    setContainedBinding(this.footerLayout);
    setRootTag(root);
    // onItemClick never examines the id 1, so every click on the retry button calls
    // showRetryButton when a model is set.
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
    // Pending work in either child counts as pending for this binding.
    if (footerLayout.hasPendingBindings()) {
      return true;
    }
    if (headerLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is the "all" bit; the setters use 0x4, 0x8, 0x10 and 0x20.
      this.dirtyFlags = 64;
    }
    // Children are invalidated too, otherwise their content would stay stale after a full refresh.
    footerLayout.invalidateAll();
    headerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized (this) {
      // Each setter owns one bit: title 0x20, subtitle 0x8, message 0x4, view model 0x10. The
      // numbers passed to notifyPropertyChanged are generated property ids.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(166);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(181);
    super.requestRebind();
  }

  @Override
  public void setMessage(@Nullable String Message) {
    this.mMessage = Message;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(194);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable RetryView ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x10 appears in none of the masks in executeBindings, so this setter only schedules a
      // pass. The model is read at click time.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(250);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // viewModel
    RetryView viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // Clicks before a view model is set are ignored.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.showRetryButton();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taking and zeroing the flags in one locked step lets a setter that runs during the pass
      // schedule another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String message = mMessage;
    String subtitle = mSubtitle;
    String title = mTitle;
    // 0x44 means the message bit or the full-refresh bit; for example, dirtyFlags 0x4 gives 0x4, a
    // nonzero result, so the secondary text is set.
    long dirtyFlagsAndMessageBool = dirtyFlags & 0x44L;
    // 0x60 selects the title bit 0x20 or the full refresh 0x40. For example, after setTitle and
    // setMessage dirtyFlags is 0x24. Then 0x24 & 0x60 = 0x20 writes the description, 0x24 & 0x44 =
    // 0x4 writes the secondary text, and 0x24 & 0x48 = 0 skips the primary text.
    long dirtyFlagsAndTitleBool = dirtyFlags & 0x60L;
    // Subtitle bit 0x8 or full refresh 0x40 pushes the subtitle into the header's primary text.
    if ((dirtyFlags & 0x48L) != 0) {
      this.headerLayout.setPrimaryText(subtitle);
    }
    if (dirtyFlagsAndMessageBool != 0) {
      this.headerLayout.setSecondaryText(message);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // The listener object never changes, so attaching it on a full refresh is enough.
      this.retryButton.setOnClickListener(clickCallback);
    }
    if (dirtyFlagsAndTitleBool != 0) {
      this.footerLayout.setDescription(title);
    }
    // Children run their own pending bindings after this one has passed the new values down.
    executeBindingsOn(this.footerLayout);
    executeBindingsOn(this.headerLayout);
  }
}
