/*
 * Keeps one URL and pushes it into the image view. setImageUrl stores the value, ORs in bit 0x1
 * and requests a rebind, while invalidateAll replaces the flags with 0x2. executeBindings takes
 * and clears the flags under the lock, then loads the URL into imageView when either bit is set.
 * The constructor maps the views, clears the tags on the two bound views and ends with
 * invalidateAll, so the first pass always loads the image.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class LayoutLockImageHolderBindingImpl extends LayoutLockImageHolderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the two unbound views are looked up by id, at slots 2 and 3; slots 0 and 1 are
        // found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lockedImageView, 2);
        sViewsWithIds.put(R.id.lockedImageTextView, 3);
    }

    // dirty flag
    private  long mDirtyFlags = -1L;

    public LayoutLockImageHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots; the locked image and its text come from the id table and are not bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLockImageHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to titleText and slot 2 to overlayImage, matching the id table, where
        // lockedImageTextView is 3 and lockedImageView is 2.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind all; 0x1 is set by setImageUrl.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending work. After a pass clears the flags, this returns false until
     * the next setter or invalidateAll call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setImageUrl that runs during this pass sets
        // its bit for the next pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String imageUrl = this.imageUrl;

        // Example: setImageUrl alone leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so the
        // image is reloaded. A fresh invalidateAll gives 0x2, which also matches.
        if ((dirtyFlags & 0x3L) != 0) {
                    // Runs on either bit. A null URL is still passed on to bindImage.
                    com.privalio.util.ViewUtils.loadImage(this.imageView, imageUrl);
        }
    }
}
