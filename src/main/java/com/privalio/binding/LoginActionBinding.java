/*
 * Binds a single CardView and handles its clicks for a LoginActionModel. setViewModel stores the
 * model and marks a dirty bit. executeBindings attaches the click listener when bit 0x2 is set,
 * which invalidateAll does in the constructor. onItemClick reads the current model at call time
 * and, if it is not null, calls onFacebookClicked.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.login.listener.LoginActionModel;
import com.privalio.listener.ClickListener;

public class LoginActionBinding extends LoginCardBinding implements ClickListener.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  /**
   * Bit 0x1 marks a new view model and bit 0x2 requests the click listener. invalidateAll replaces
   * the initial -1 with 0x2 before the constructor returns.
   */
  private long dirtyFlags = -1;

  @NonNull
  private final View.OnClickListener callback;

  public LoginActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }
  private LoginActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (CardView) bindings[0]
      );
    this.card.setTag(null);
    setRootTag(root);
    callback = new ClickListener(this, 1);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable LoginActionModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(250);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int position, View view) {
    boolean viewModelJavaLangObjectNull;
    LoginActionModel viewModel = mViewModel;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.onFacebookClicked();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, then works on the copy, so a setter that runs
    // meanwhile marks bits for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only bit 0x2 triggers work. After construction the flags are 0x2, so the first pass sets the
    // listener; a later setViewModel sets only 0x1.
    if ((dirtyFlags & 0x2L) != 0) {
      this.card.setOnClickListener(callback);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
}

}
