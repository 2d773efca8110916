/*
 * Maps a fixed empty-history card layout into typed view fields and binds no values, so a rebind
 * only clears the dirty flag.
 */
package com.privalio.binding;

import android.view.View;

import com.privalio.axa.R;

public class EmptyHistoryBindingImpl extends LocationHistoryEmptyCardBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven views are found by id and placed in slots 1 to 7, with slot 0 for the root, which
        // gives the count 8 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyCard, 1);
        sViewsWithIds.put(R.id.emptyHistoryMainRelative, 2);
        sViewsWithIds.put(R.id.history_empty_image, 3);
        sViewsWithIds.put(R.id.filterBtn, 4);
        sViewsWithIds.put(R.id.history_empty_text_holder, 5);
        sViewsWithIds.put(R.id.noHistoryTxtView, 6);
        sViewsWithIds.put(R.id.descriptionNoHistoryTxtView, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;

    public EmptyHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EmptyHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets here, and executeBindings only clears
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    protected void executeBindings() {
        synchronized(this) {
            // No view has a value to update, so a pass only clears the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
