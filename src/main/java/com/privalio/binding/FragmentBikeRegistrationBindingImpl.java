/*
 * Implements the registration binding by mapping six view slots at construction, attaching two
 * ClickListener instances on the first rebind, and routing their clicks back through onItemClick
 * to the current ListView. A long bit mask, guarded by synchronizing on this, records pending
 * work: setViewModel sets 0x1, invalidateAll resets it to 0x2, and executeBindings copies and
 * clears it before acting. Only the 0x2 bit changes views, so the listeners are attached once per
 * full invalidate, while the model is read fresh on every click.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.registration.view.ListView;
import com.privalio.listener.ClickListener;

/**
 * Concrete binding for a title and description row with a button and a link, each forwarding
 * clicks.
 */
public class FragmentBikeRegistrationBindingImpl extends FragmentBikeRegistrationBinding implements ClickListener.ClickCallback {
  /**
   * There are no included layouts, so mapBindings receives null for this argument.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    // Maps the view ids for static views to binding slots 3 to 5; slots 1 and 2 are for views with
    // bound listeners.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.titleTextView, 3);
    viewsWithIds.put(R.id.descriptionTextView, 4);
    // The image id comes from the Facebook library's R class, not from the app's own R class.
    viewsWithIds.put(com.privalio.axa.R.id.image, 5);
  }
  @NonNull
  private final ConstraintLayout root;
  @NonNull
  private final View.OnClickListener clickListener;
  @NonNull
  private final View.OnClickListener detailListener;
  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the mask to 0x2.
   */
  private long dirtyFlags = -1;

  public FragmentBikeRegistrationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots are used, indices 0 to 5, with slot 0 holding the root layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }
  private FragmentBikeRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order of the arguments must match the parent constructor's parameter order, not the slot
    // numbers.
    super(bindingComponent, root, 0
      , (AppCompatTextView) bindings[4]
      , (AppCompatImageView) bindings[5]
      , (AppCompatButton) bindings[2]
      , (AppCompatTextView) bindings[1]
      , (AppCompatTextView) bindings[3]
      );
    // Slot 0 is the layout's root view, held here apart from the view fields the parent keeps.
    this.root = (ConstraintLayout) bindings[0];
    // Clears tags on the bound views so they are not treated as already bound.
    this.root.setTag(null);
    this.submitButton.setTag(null);
    this.titleText.setTag(null);
    // Tags the root view with this binding so later lookups of that view return this instance.
    setRootTag(root);
    // Id 1 goes to the link text and id 2 to the action button, as wired in executeBindings.
    clickListener = new ClickListener(this, 1);
    detailListener = new ClickListener(this, 2);
    // Sets bit 0x2, so both listeners are attached on the first rebind.
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    // The read is locked so it sees flags written by setters or invalidateAll on other threads.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ListView viewModel) {
    // The field is written outside the lock; only the flag update is synchronized.
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model; the listeners read mViewModel when clicked, so no
      // reattachment is needed.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(250);
    // With only 0x1 set, the pass this schedules changes no views, because executeBindings acts on
    // 0x2 alone.
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int position, View view) {
    // The position is the listener id: 1 is the link text, 2 is the action button; any other value
    // does nothing.
    switch(position) {
      case 1: {
        boolean viewModelJavaLangObjectNull;
        ListView viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click made while no view model is set is ignored.
        if (viewModelJavaLangObjectNull) {

          viewModel.showError();
        }
        break;
      }
      // A tap on submitButton arrives here as position 2; with a null model it is dropped, as in
      // case 1.
      case 2: {
        boolean viewModelJavaLangObjectNull;
        ListView viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

          viewModel.showEmpty();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock before any views are touched.
    long dirtyFlags = 0;
    // A bit set by another thread after this copy stays in the field and triggers a later pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The action button gets id 2, which calls showEmpty; the link text gets id 1, which calls
      // showError.
      this.submitButton.setOnClickListener(detailListener);
      this.titleText.setOnClickListener(clickListener);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets the flags to 0x2 only, so a pending 0x1 bit is dropped.
      dirtyFlags = 0x2L;
    }
    // Schedules the pass that reattaches both listeners from the 0x2 bit.
    requestRebind();
}

}
