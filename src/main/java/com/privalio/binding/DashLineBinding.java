/*
 * Binds two float percentages to the horizontal bias of two views in a constraint layout. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and pushes only the changed percentages through
 * ViewUtils.setHorizontalBias. Bit 1 is endPercent, bit 2 is startPercent, and bit 4 is a full
 * refresh that updates both.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.util.ViewUtils;

public class DashLineBinding extends PercentBarBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The view with this id fills slot 3 of the four-slot array that mapBindings builds. Slots
        // 0–2 are found through view tags, which the constructor clears afterwards.
        VIEW_IDS.put(R.id.dashLineView, 3);
    }

    public DashLineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private DashLineBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (View) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (View) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.startView.setTag(null);
        this.endView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with bit 4 alone, which still makes the first
        // executeBindings apply both percentages.
        invalidateAll();
    }

    @Override
    public void setStartPercent(float startPercent) {
        this.startPercent = startPercent;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setEndPercent(float endPercent) {
        this.endPercent = endPercent;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock means a setter racing this method lands its bit
            // either in this pass or in the next one, so no update is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float endPercent = this.endPercent;
        float startPercent = this.startPercent;
        // Mask 6 is startPercent's bit 2 plus full-refresh bit 4. For example, after only
        // setStartPercent the flags are 2, so this branch runs and the end branch (2 & 5 == 0) is
        // skipped.
        if ((dirtyFlags & 6L) != 0) {
            ViewUtils.setHorizontalBias(this.startView, startPercent);
        }
        if ((dirtyFlags & 5L) != 0) {
            ViewUtils.setHorizontalBias(this.endView, endPercent);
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
            // Assigns rather than ORs, because bit 4 already covers both percentages and earlier
            // pending bits are not needed.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
}
