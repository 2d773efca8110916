/*
 * Binds the email-sent acknowledgement layout. Construction maps the inflated view tree, clears
 * view tags and registers the included header binding, after which invalidateAll forces one full
 * pass. executeBindings fills the header's title and subtitle from string resources and wires the
 * submit button to a ClickListener, which calls back into onItemClick. setViewModel stores the
 * view model and a click reads it, and every pass also flushes the included binding.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.component.login.callbacks.BackNavigable;
import com.privalio.listener.ClickListener;

/**
 * Acknowledgement screen shown after an email is sent. Its button calls onBack on the view
 * model.
 */
public class EmailSentBinding extends EmailSentAcknowledgementBinding implements ClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Three slots match the three views passed to mapBindings: the root at 0, the submit button at
    // 1 and the included header layout at 2, which sits under the view in slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(
        0,
        new String[] {"layout_login_header"},
        new int[] {2},
        new int[] {
            R.layout.layout_login_header});
  }
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final RelativeLayout rootLayout;
  @Nullable
  private final android.view.View.OnClickListener submitClickListener;

  public EmailSentBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private EmailSentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count. Flag 0x1 in the map belongs to includedButton.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[1]
        , (ToolbarCardBinding) bindings[2]
        );
    this.submitButton.setTag(null);
    setContainedBinding(includedButton);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    submitClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the constant bit 0x4 is set; executeBindings tests it to apply the click listener
        // and string resources, and the header binding is invalidated separately on the next line.
        mDirtyFlags = 0x4L;
    }
    includedButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedButton.hasPendingBindings()) {
        return true;
    }
    return false;
}

  @Override
  public void setViewModel(@Nullable BackNavigable ViewModel) {
    // No view receives the view model; onItemClick reads this field when the button is clicked, so
    // a model set after binding still takes effect.
    this.loginViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(250);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int position, View view) {
    // loginViewModel != null
    boolean loginViewModelJavaLangObjectNull = false;
    BackNavigable loginViewModel = this.loginViewModel;


    loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
    // With no view model set, a click does nothing.
    if (loginViewModelJavaLangObjectNull) {




    loginViewModel.onBack();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setter running during the pass sets bits
    // for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.submitButton.setOnClickListener(submitClickListener);
      includedButton.setSubtitle(getRoot().getResources().getString(R.string.email_sent_acknowledgement_description));
      includedButton.setTitle(getRoot().getResources().getString(R.string.email_sent_acknowledgement_title));
    }
    // Runs on every pass so pending changes inside the header binding, including the title and
    // subtitle set above, are applied now.
    ViewDataBinding.executeBindingsOn(includedButton);
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includedButton
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
