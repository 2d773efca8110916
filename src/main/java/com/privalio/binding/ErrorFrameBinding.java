/*
 * Shows an error message in a text view inside a container, with the frame from slot 2 handed to
 * the superclass. setText sets bit 0x1, invalidateAll sets 0x2, and executeBindings writes the
 * text whenever either bit is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;

public class ErrorFrameBinding extends TextFrameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayoutCompat container;
    private final AppCompatTextView messageView;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // The frame is found by its id through this map and lands in slot 2 of the 3-slot array.
        sViewsWithIds.put(R.id.error_frame, 2);
    }

    public ErrorFrameBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, ErrorFrameBinding.sIncludes,
                ErrorFrameBinding.sViewsWithIds));
    }

    private ErrorFrameBinding(final DataBindingComponent bindingComponent, final View view,
                              final Object[] array) {
        super(bindingComponent, view, 0, (FrameLayout) array[2]);
        this.mDirtyFlags = -1L;
        // Slots 0 and 1 hold the root container and the message view, both kept in this class.
        this.container = (LinearLayoutCompat) array[0];
        this.container.setTag((Object) null);
        this.messageView = (AppCompatTextView) array[1];
        this.messageView.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setText(final String text) {
        // The field is assigned before the bit is set, so the pass that reads the bit also sees
        // the new text.
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String text = this.text;
        // Mask 0x3 covers both a new text and a full refresh; a null text is passed to setText as
        // it is.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.messageView, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the refresh bit, separate from the text bit 0x1.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
