/*
 * Binds a date picker dialog layout to a FilterRowListener, turning clicks on its two buttons into
 * onApply or onCancel calls. Two ClickListener instances carry source ids 1 and 2, and onItemClick
 * switches on that id, reading the current view model at click time. Dirty tracking matches the
 * other bindings. invalidateAll sets bit 0x2 and setViewModel sets bit 0x1. executeBindings takes
 * and clears the mask under the instance lock, and attaches both listeners only when 0x2 is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.applandeo.materialcalendarview.CalendarView;
import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.d.l.filter.view.FilterRowListener;

public class CalendarDialogBinding extends LocationHistoryDatePickerBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Six slots in all: slot 0 is the root, slots 1 and 2 are the two buttons found by binding
    // tag, and slots 3 to 5 come from these ids.
    sViewsWithIds.put(R.id.calendarContainerCardView, 3);
    sViewsWithIds.put(R.id.calendarView, 4);
    sViewsWithIds.put(R.id.calendarDivider, 5);
  }

  @NonNull
  private final FrameLayout root;

  @Nullable
  private final View.OnClickListener applyClickCallback;

  @Nullable
  private final View.OnClickListener cancelClickCallback;

  /**
   * -1 keeps hasPendingBindings true until the first executeBindings clears it.
   */
  private long dirtyFlags = -1;

  public CalendarDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CalendarDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[1]
        , (CardView) bindings[3]
        , (View) bindings[5]
        , (CalendarView) bindings[4]
        , (AppCompatButton) bindings[2]
        );
    // Both buttons lose the tag that mapBindings used to find them.
    this.cancelButton.setTag(null);
    this.confirmButton.setTag(null);
    this.root = (FrameLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 select the branches in onItemClick.
    this.applyClickCallback = new ClickListener(this, 1);
    this.cancelClickCallback = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable FilterRowListener ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(250);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    FilterRowListener viewModel;
    // Any id other than 1 or 2 falls through the switch and does nothing.
    switch(sourceId) {
      case 1: {
        // viewModel
        viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // If no view model is set, the click is dropped silently; the same holds in case 2.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onApply();
        }
        break;
      }
      case 2: {
        // viewModel
        viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onCancel();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only a full invalidation reattaches listeners. Setting the view model alone leaves them as
    // they are, which is enough because they look up mViewModel on each click.
    if ((dirtyFlags & 0x2L) != 0) {
      this.cancelButton.setOnClickListener(applyClickCallback);
      this.confirmButton.setOnClickListener(cancelClickCallback);
    }
  }
}
