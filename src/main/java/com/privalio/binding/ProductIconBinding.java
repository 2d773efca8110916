/*
 * Concrete binding for a product image card that loads its picture from a text value. setText
 * records the value, marks bit 0x1 dirty and asks for a rebind; invalidateAll marks bit 0x2.
 * executeBindings then takes and clears the flags under the lock and, when either bit is set,
 * hands the current text to ViewUtils.loadImage for the image view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.customviews.ForegroundImageView;
import com.privalio.util.ViewUtils;

public class ProductIconBinding extends ImageCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The rotated view, subscription image, rotation border and product icon are found by id
        // into slots 2 to 5; the card and image in slots 0 and 1 come from layout tags.
        sViewsWithIds.put(R.id.rotated_view, 2);
        sViewsWithIds.put(R.id.subscriptionImageView, 3);
        sViewsWithIds.put(R.id.rotationBorder, 4);
        sViewsWithIds.put(R.id.productIcon, 5);
    }

    public ProductIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProductIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[0],
                (ForegroundImageView) bindings[1],
                (AppCompatImageView) bindings[5],
                (View) bindings[2],
                (View) bindings[4],
                (AppCompatImageView) bindings[3]);
        this.card.setTag(null);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers are told of the change before the rebind is requested.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Note that a read of a dirty flag could produce a false positive, but that's OK because
            // it would just cause us to call the binder a little more often than we need to.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String text = this.text;

        // Mask 0x3 covers both bits: after setText alone the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the image reloads; after invalidateAll the 0x2 bit does the same.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.loadImage(this.image, text);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
