/*
 * Binds a photo item's selected state to which of three views is visible, and routes their clicks
 * to a PhotoSelectionListener. setSelected sets dirty bit 2 and setListener sets bit 1.
 * executeBindings reacts to bit 2 or to the full-refresh bit 4, while the listener is only read
 * when a click arrives. When selected, frameLayout shows and photoImage and selectionFrame are
 * GONE; when not selected, the reverse holds.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.customviews.ForegroundImageView;
import com.privalio.recovery.contracts.PhotoSelectionListener;
import com.privalio.listener.ClickListener;
import com.privalio.util.ViewUtils;

public class SelectionOverlayBinding extends PhotoItemBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // This id fills slot 4 of the five-slot array. Slots 0–3 are tagged views whose tags the
        // constructor clears after mapping.
        VIEW_IDS.put(R.id.selection_overlay2, 4);
    }

    public SelectionOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private SelectionOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ForegroundImageView) bindings[2]
                , (FrameLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
        this.frameLayout.setTag(null);
        this.photoLayout.setTag(null);
        this.photoImage.setTag(null);
        this.selectionFrame.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Ids 1 to 3 are the values onItemClick switches on. executeBindings attaches them to
        // frameLayout, photoImage and selectionFrame in that order.
        this.mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setListener(PhotoSelectionListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        PhotoSelectionListener temp;
        switch (sourceId) {
            case 1: {
                temp = this.listener;
                if (temp != null) {
                    temp.onPhotoClick();
                }
                break;
            }
            case 2: {
                temp = this.listener;
                if (temp != null) {
                    temp.onPhotoToggle();
                }
                break;
            }
            case 3: {
                temp = this.listener;
                if (temp != null) {
                    temp.onPhotoToggle();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a concurrent setter's bit is
            // applied in this pass or the next, never dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        int multiplySelectedN16 = 0;
        int notMultiplySelectedN32 = 0;
        int notMultiplySelectedIN32 = 0;

        // Mask 6 is selected's bit 2 plus full-refresh bit 4. For example, setSelected(true) gives
        // flags 2: frameLayout becomes VISIBLE (0) and the other two views become GONE.
        if ((dirtyFlags & 6L) != 0) {
            if ((dirtyFlags & 6L) != 0) {
                if (selected) {
                    // Bits 8 to 64 only record the chosen branch in this local copy and never
                    // reach mDirtyFlags.
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            multiplySelectedN16 =
                    (selected) ? 0 : View.GONE;
            notMultiplySelectedN32 =
                    (selected) ? View.GONE : 0;
            notMultiplySelectedIN32 =
                    (selected) ? View.GONE : 0;

        }
        // The click listeners and the top-card background are applied only on a full refresh,
        // which the constructor requests, so they are set once.
        if ((dirtyFlags & 4L) != 0) {

            this.frameLayout.setOnClickListener(mCallback1);
            ViewUtils.setCardTopBackground(this.frameLayout, true);
            this.photoImage.setOnClickListener(mCallback2);
            this.selectionFrame.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 6L) != 0) {
            this.frameLayout.setVisibility(multiplySelectedN16);
            this.photoImage.setVisibility(notMultiplySelectedN32);
            this.selectionFrame.setVisibility(notMultiplySelectedIN32);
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
            // Bit 4 alone also satisfies mask 6, so a full refresh reapplies all three
            // visibilities from the current selected value.
            mDirtyFlags = 4;
        }
        requestRebind();
    }
}
