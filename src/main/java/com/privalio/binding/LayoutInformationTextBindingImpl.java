/*
 * Pushes the information string into the card's text view. setInformation stores the value, sets
 * bit 0x1, notifies observers and requests a rebind, while invalidateAll sets only the full-rebind
 * bit 0x2. executeBindings takes and clears the bits under the lock and sets the text when either
 * bit is present. With no id table, every view is located by its tag.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Card with a single text view filled from the information variable.
 */
public class LayoutInformationTextBindingImpl extends com.privalio.binding.LayoutInformationTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    // views
    private final androidx.appcompat.widget.AppCompatTextView textView;

    public LayoutInformationTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the card at 0 and the text view at 1, both found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private LayoutInformationTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // These calls clear the tags that mapBindings used to find the card and the text view.
        this.cardView.setTag(null);
        this.textView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // This runs last, so the first pass finds the text view already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is information and 0x2 is full rebind. Together they form the mask 0x3
                // below.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setInformation(java.lang.String information) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new value.
        this.information = information;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setInformation during
            // binding leaves bit 0x1 set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String information = this.information;

        // The text is also set on full rebind, so a null information value is still applied on the
        // first pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, information);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
