/*
 * Concrete binding for the contact empty-state card, a layout with no binding variables. The
 * constructor maps the card's views into a five-slot array and hands them to TextImageBinding. The
 * dirty-flag methods track only whether a full rebind is due. executeBindings has nothing to set
 * on the views and simply clears the flags.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.privalio.axa.R;

public class ContactEmptyBinding extends TextImageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root card, so the ids
     * take slots 1 to 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.select_contact_empty_image, 1);
        sViewsWithIds.put(R.id.select_contact_empty_text_holder, 2);
        sViewsWithIds.put(R.id.noFriendsTxtView, 3);
        sViewsWithIds.put(R.id.descriptionNoFriendsTxtView, 4);
    }

    private final androidx.cardview.widget.CardView cardView;

    public ContactEmptyBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills an array of 5 entries, one per slot
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array entries are passed in the superclass parameter order, not index order: text views
        // from slots 4 and 3, then the image from 1 and the holder from 2.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        // Ties the root view to this binding so the binding can later be found again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending rebind; requestRebind then schedules executeBindings, which clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
