/*
 * Turns the dialog's stored texts into view state by tracking changed values in a bit mask and
 * applying only those on the next executeBindings pass. Each setter writes its field, ORs in its
 * own bit under the object lock and asks for a rebind. executeBindings then copies and clears the
 * mask atomically and updates only the views whose own bit or the full-refresh bit is set. Button
 * taps arrive through two ClickListener instances that call back into onItemClick with source ids
 * 1 and 2, which select the listener method.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.troubleshooting.view.HelpView;

/**
 * Binds the dialog texts and routes the action button to showFaq and the close button to
 * showErrors of the listener.
 */
public class FragmentInfoDialogBindingImpl extends FragmentInfoDialogBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the card is looked up by id. The other views come from their binding tags, and 5 is the
    // last of the six slots the constructor requests.
    sViewsWithIds.put(R.id.card, 5);
  }

  @Nullable
  private final View.OnClickListener actionCallback;

  @Nullable
  private final View.OnClickListener closeCallback;

  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces that with the
   * full-refresh bit alone.
   */
  private long dirtyFlags = -1;

  public FragmentInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns a six-entry array that the private
    // constructor unpacks by slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root background, slots 1 to 4 carry tags and slot 5 is the card.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[0]
        , (CardView) bindings[5]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatButton) bindings[3]
        , (AppCompatButton) bindings[4]
        );
    // The tags used for slot lookup are cleared once mapping is done, and setRootTag then ties the
    // root view to this binding.
    this.background.setTag(null);
    this.titleView.setTag(null);
    this.descriptionView.setTag(null);
    this.actionButton.setTag(null);
    this.closeButton.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 are what onItemClick switches on, so changing one means changing the
    // matching case.
    this.actionCallback = new ClickListener(this, 1);
    this.closeCallback = new ClickListener(this, 2);
    // This first full refresh is what attaches the click listeners, because executeBindings sets
    // them only under bit 0x40.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any bit left by a setter or by invalidateAll means a pass is still due.
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is the full-refresh bit.
      this.dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized (this) {
      // Title owns bit 0x1. The field is assigned before the bit is set, so the pass that clears
      // the bit reads the new value.
      dirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setDescription(@Nullable String Description) {
    this.mDescription = Description;
    synchronized (this) {
      // Description owns 0x2, action text 0x4, close text 0x8, the secondary text 0x10 and the
      // listener 0x20.
      dirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setActionText(@Nullable String ActionText) {
    this.mActionText = ActionText;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setCloseText(@Nullable String CloseText) {
    this.mCloseText = CloseText;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    super.requestRebind();
  }

  @Override
  public void setSecondaryActionText(@Nullable String SecondaryActionText) {
    // Read by the host when the close button is tapped; it drives no view.
    this.mSecondaryActionText = SecondaryActionText;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    super.requestRebind();
  }

  @Override
  public void setListener(@Nullable HelpView Listener) {
    // The listener is read at tap time, so setting it drives no view.
    this.mListener = Listener;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // Reading the field once into a local means the null check and the call both use the same
    // listener even if setListener runs in between.
    HelpView listener = mListener;
    // Taps before a listener is set do nothing.
    if (listener == null) {
      return;
    }
    // Any source id other than 1 or 2 matches no case and is ignored.
    switch (sourceId) {
      case 1:
        listener.showFaq();
        break;
      case 2:
        listener.showErrors();
        break;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The mask is copied and reset under the lock. A setter running during the pass therefore
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The fields are read after the mask is cleared, so a value stored just before the copy is
    // still applied.
    String title = mTitle;
    String description = mDescription;
    String actionText = mActionText;
    String closeText = mCloseText;

    // Each text is set when its own bit or the full-refresh bit is set; a null text shows empty
    // and hides its view.
    if ((dirtyFlags & 0x41L) != 0) {
      // For example, after only setTitle(null) the mask is 0x1. Since 0x1 & 0x41 is nonzero the
      // title view is set to GONE, while 0x1 & 0x42 and the other masks are zero, so those blocks
      // are skipped.
      TextViewBindingAdapter.setText(this.titleView, title);
      this.titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      // Only the text is set here; the description view's visibility is left as the layout defines
      // it.
      TextViewBindingAdapter.setText(this.descriptionView, description);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, actionText);
      this.actionButton.setVisibility(actionText == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x48L) != 0) {
      TextViewBindingAdapter.setText(this.closeButton, closeText);
      this.closeButton.setVisibility(closeText == null ? View.GONE : View.VISIBLE);
    }
    // The click listeners are attached only on a full refresh.
    if ((dirtyFlags & 0x40L) != 0) {
      // Bit 0x40 is set only by invalidateAll, so a pass driven by setters alone never sets these
      // listeners again; the same two callback objects are reused each time.
      this.actionButton.setOnClickListener(actionCallback);
      this.closeButton.setOnClickListener(closeCallback);
    }
  }
}
