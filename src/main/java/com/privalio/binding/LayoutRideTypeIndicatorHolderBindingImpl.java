/*
 * Concrete indicator binding with no id table, so mapBindings finds both slots by tag. Setters
 * store a value, set a dirty bit and request a rebind. executeBindings reads and clears the bits
 * under the lock, takes a snapshot of the three fields, and then applies only the parts whose bits
 * are set. The drawable given to setStartIcon becomes the frame background, the color decides the
 * frame's visibility, and the drawable given to setEndIcon goes to the icon.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.util.ViewUtils;

/**
 * Binds a root background, its visibility and an icon drawable. Each setter sets one dirty bit:
 * setStartIcon sets 0x1, setEndIcon sets 0x2 and setColor sets 0x4. invalidateAll sets 0x8.
 */
public class LayoutRideTypeIndicatorHolderBindingImpl extends LayoutRideTypeIndicatorHolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings is true before the first pass.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no id table, every view slot must be found by its tag.
        sViewsWithIds = null;
    }

    public LayoutRideTypeIndicatorHolderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: slot 0 is the FrameLayout and slot 1 is the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutRideTypeIndicatorHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0],
                (AppCompatImageView) bindings[1]);
        this.root.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x8 and requests the first pass.
        invalidateAll();
    }

    /**
     * Stores into the endIcon field. executeBindings uses that field as the root background.
     */
    @Override
    public void setStartIcon(Drawable endIcon) {
        this.endIcon = endIcon;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Stores into the startIcon field. executeBindings passes that field to
     * ViewUtils.setIconDrawable.
     */
    @Override
    public void setEndIcon(Drawable startIcon) {
        this.startIcon = startIcon;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setColor(int color) {
        this.color = color;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Holds a View visibility constant: 0 is VISIBLE and 8 is GONE.
        int endIconViewVISIBLEViewGONE = 0;

        long dirtyFlags = 0;
        synchronized (this) {
            // Note that a read of a dirty flag could produce a false positive, but that's OK because
            // it would just cause us to call the binder a little more often than we need to.
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps setter calls made during this pass for the next one.
            this.dirtyFlags = 0;
        }

        // The local names are crossed with the fields: startIcon holds the endIcon field, which
        // setStartIcon wrote, and endIcon holds the startIcon field.
        android.graphics.drawable.Drawable startIcon = this.endIcon;
        android.graphics.drawable.Drawable endIcon = this.startIcon;
        // Read once, so every use in this pass sees the same value.
        int color = this.color;
        boolean colorLessThanOrEqual = false;

        // Runs on a color change (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            // The comparison is on the signed int. For example, color 0 or -1 hides the root,
            // while color 1 shows it. A packed ARGB color with alpha at 0x80 or above is negative,
            // so it also hides the root.
            colorLessThanOrEqual = (color) <= (0);
            if ((dirtyFlags & 0xcL) != 0) {
                if (colorLessThanOrEqual) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // the root is hidden unless a positive color is set
            if (colorLessThanOrEqual) {
                endIconViewVISIBLEViewGONE = 8;
            } else {
                endIconViewVISIBLEViewGONE = 0;
            }
        }
        // Runs on bit 0x1 (endIcon field) or 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            // For example, setStartIcon(d) sets only 0x1, so only the background is replaced with
            // d; the visibility and the icon keep their earlier values.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, startIcon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // For example, setColor(5) sets 0x4, and since 5 <= 0 is false the frame becomes
            // VISIBLE; setColor(0) makes it GONE.
            this.root.setVisibility(endIconViewVISIBLEViewGONE);
        }
        // Runs on bit 0x2 (startIcon field) or 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            // The drawable here is the one passed to setEndIcon, and it may be null.
            ViewUtils.setDrawable(this.icon, endIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is included in every mask above, so a full invalidation refreshes the
            // background, the visibility and the icon together.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
