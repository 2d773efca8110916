/*
 * Binds a label string to a text view and makes a container view call refresh() on a Refreshable
 * item when it is clicked. Each setter stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the instance lock and updates
 * only the views whose bits are set. The constructor runs invalidateAll last so that the first
 * pass attaches the click listener and the text.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.listener.ClickListener;
import com.privalio.registration.view.Refreshable;

public class ClickableTextBinding extends FrameListBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    @Nullable
    private final View.OnClickListener mClickCallback;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x4. The
     * bits are 0x1 for label, 0x2 for item and 0x4 for a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ClickableTextBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array with the views tagged in the layout, since there is
        // no include table and no id table.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClickableTextBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0, (FrameLayout) bindings[1], (LinearLayoutCompat) bindings[0], (AppCompatTextView) bindings[2]);

        this.root.setTag(null);
        this.content.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // Callback id 1 comes back to onItemClick, which does not look at it because this binding
        // has a single click target.
        mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    public void setItem(Refreshable item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackView) {
        // The item is read when the click happens, so a later setItem takes effect without
        // reattaching the listener. A null item makes the click do nothing.
        Refreshable viewModel = item;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            viewModel.refresh();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a setter running during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = this.label;
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(mClickCallback);
        }
        // Example: after setLabel alone the flags are 0x1. 0x1 & 0x4 is zero, so the listener is
        // left as it is, while 0x1 & 0x5 is nonzero, so the text is rebound.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }
}
