/*
 * Shows or hides the indicator container according to a loading flag, on a binding whose eight
 * views are located once through mapBindings. setLoading and invalidateAll each set a bit in
 * mDirtyFlags under the object lock and then request a rebind. executeBindings later takes and
 * clears those bits and applies the visibility. Bit 1 marks a loading change and bit 2 marks a
 * full rebind.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.customviews.CntProgressBar;

public class FormIndicatorsBinding extends ProgressBarsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array, for slots 2 to 7; slots 0 and 1 are
     * not listed here, so they come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    private final LinearLayoutCompat indicatorContainer;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(
                R.id.name_indicator,
                2);
        sViewsWithIds.put(
                R.id.email_indicator,
                3);
        sViewsWithIds.put(
                R.id.password_indicator,
                4);
        sViewsWithIds.put(
                R.id.disclaimer_indicator,
                5);
        sViewsWithIds.put(
                R.id.frame_indicator,
                6);
        sViewsWithIds.put(
                R.id.activation_indicator,
                7);
    }


    public FormIndicatorsBinding(final DataBindingComponent component, final View root) {
        // Eight slots cover the outer container, indicatorContainer and the six indicators in
        // sViewsWithIds.
        this(
                component, root,
                ViewDataBinding.mapBindings(
                        component, root, 8, sIncludes,
                        sViewsWithIds
                )
        );
    }


    private FormIndicatorsBinding(final DataBindingComponent component,
                                  final View root,
                                  final Object[] bindings) {
        super(
                component, root, 0,
                (CntProgressBar) bindings[7],
                (CntProgressBar) bindings[5],
                (ProgressBar) bindings[3],
                (CntProgressBar) bindings[6],
                (LinearLayoutCompat) bindings[0],
                (ProgressBar) bindings[2],
                (ProgressBar) bindings[4]
        );
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.indicatorContainer = (LinearLayoutCompat) bindings[1];
        this.indicatorContainer.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the -1 above with bit 2, so the first pass sets the visibility
        // whatever the loading value is.
        invalidateAll();
    }


    @Override
    public void setLoading(final boolean mLoading) {
        this.mLoading = mLoading;
        synchronized (this) {
            // The bit is OR-ed in so that a pending full-rebind bit is kept.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int indicatorContainerVisibility;
        // The flags are copied and zeroed under the lock. A setter that runs during this pass
        // therefore marks a fresh bit and causes another pass, and its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean mLoading = this.mLoading;

        // Mask 3 matches either a loading change or a full rebind. For example, after
        // setLoading(true) the flags are 1, 1 & 3 is 1, and the container becomes VISIBLE (0);
        // with false it becomes GONE (8).
        if ((dirtyFlags & 3L) != 0L) {
            if ((dirtyFlags & 3L) != 0L) {
                if (mLoading) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            if (mLoading) {
                indicatorContainerVisibility = 0;
            } else {
                indicatorContainerVisibility = 8;
            }
        } else {
            indicatorContainerVisibility = 0;
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.indicatorContainer.setVisibility(indicatorContainerVisibility);
        }

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops bit 1, but mask 3 still matches bit 2, so loading is still
            // applied.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }


}
