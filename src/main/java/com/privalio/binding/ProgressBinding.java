/*
 * Shows or hides a FrameLayout container from a boolean loading flag, using data binding's
 * dirty-bit scheme. setLoading marks a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object's lock. It applies VISIBLE or GONE to the
 * container only when a relevant bit is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class ProgressBinding extends ProgressBarBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit 0x1 marks a loading change and 0x2 a full invalidation; starting at -1 sets every bit,
     * so hasPendingBindings reports true until the first bind.
     */
    private long mDirtyFlags = -1L;
    
    private final FrameLayout progressContainer;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.privalio.axa.R.id.progressBar, 1);
    }
    
    public ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: index 0 is the root container and index 1 the progress bar
        // registered by id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    
    private ProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((androidx.core.widget.ContentLoadingProgressBar) bindings[1])
            );
        this.progressContainer = ((android.widget.FrameLayout) bindings[0]);
        this.progressContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
                return false;
            }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared inside the lock, so a setter that runs during the
            // rest of this pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mLoading = this.mLoading;
        int loadingVisibility = 0;
    
        // Mask 0x3 covers both the loading bit and the invalidate-all bit; for example,
        // setLoading(false) leaves 0x1, so the container becomes GONE, while a pass with neither
        // bit set leaves it untouched.
        if (((dirtyFlags & 0x3L) != 0)) {
                if ((dirtyFlags & 0x3L) != 0) {
                        if (mLoading) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }

                loadingVisibility = ((mLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressContainer.setVisibility(loadingVisibility);
        }
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

}
