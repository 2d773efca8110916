/*
 * Binds a warning row made of a root ConstraintLayout, an image and a text view, and it has no
 * variables. The constructor maps three slots and hands all three views to the base class. It then
 * invalidates, so a single binding pass is scheduled before hasPendingBindings() turns false.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class WarningBinding extends IconTextBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.warningImage, 1);
        // The image takes slot 1 and the text takes slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.warningTextView, 2);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public WarningBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // rootLayout comes from slot 0, the root view passed to the constructor.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                // The starting value of -1 already counts as pending, and this narrows it to the
                // one bit the class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The pass applies nothing. Clearing the flag is enough for hasPendingBindings() to report false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
