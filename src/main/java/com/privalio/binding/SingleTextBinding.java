/*
 * Concrete binding for a layout with one text view, built on SubHeaderWithLineBinding. setText
 * stores the value and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings reads
 * and clears the flags under the lock, then pushes the text to titleTextView when either bit is
 * set.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SingleTextBinding extends SubHeaderWithLineBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so mapBindings fills the two slots from the layout's own binding tags:
     * root at 0, title text at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Clears the tags mapBindings read on both views, then links the root to this binding.
        this.root.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full rebind; executeBindings tests mask 0x3, so this alone makes it
            // apply the current text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            // Bit 0x1 marks the text as changed, e.g. flags 0x1 & 0x3 = 1, which is non-zero, so
            // the next executeBindings sets the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock, so a setText arriving
            // during binding sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the value tested and written is the same even if setText runs
        // meanwhile.
        java.lang.String Text = text;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, Text);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
