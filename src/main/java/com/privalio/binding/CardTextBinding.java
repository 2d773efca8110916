/*
 * Concrete TitleTextBinding for a layout whose root is a CardView holding one text view; it binds
 * a single string onto that view. setText stores the value, sets dirty bit 0x1 and requests a
 * rebind. executeBindings copies the text into the view when either that bit or the
 * full-invalidate bit 0x2 is set. After construction, mDirtyFlags is read and written only under
 * the instance lock.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardTextBinding extends TitleTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView mboundView0;
    // status dirty flag
    private long mDirtyFlags = -1L;
    /**
     * mapBindings fills a two-slot array, with the root CardView at index 0 and the text view at
     * index 1, matching the indexes the private constructor reads.
     */
    public CardTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CardTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (CardView) bindings[0];
        // The tags on both views are cleared once they are mapped. setRootTag then tags the root
        // with this binding.
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, so the first pass writes the text view even if setText was
        // never called, passing the still-null text in that case.
        invalidateAll();
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers using the id of this bindable field before the rebind is
        // requested.
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * Flags are snapshotted and cleared under the lock before the view is touched, so a setText
     * that arrives during binding sets a fresh bit and is not lost. For example, after
     * setText("Hi") the flags are 0x1; 0x1 & 0x3 is non-zero, so the view receives "Hi".
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
    /**
     * True while any dirty bit remains. That includes the initial -1L, until invalidateAll
     * replaces it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    /**
     * Replaces the flags with 0x2, which forces the next pass to rewrite the text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
