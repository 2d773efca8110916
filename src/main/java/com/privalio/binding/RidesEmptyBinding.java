/*
 * Binds a static empty-rides layout with no variables: eleven views are mapped into the
 * CardSummaryBinding base class, and otherwise only a pending-rebind flag is tracked.
 * invalidateAll sets the single full-rebind bit. executeBindings clears it without touching any
 * view, so hasPendingBindings turns false after one pass.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privalio.axa.R;

public class RidesEmptyBinding extends com.privalio.binding.CardSummaryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 10 come from resource ids, and index 0 is the tagged root layout, so
        // mapBindings needs 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rides_empty_image, 1);
        sViewsWithIds.put(R.id.rides_empty_text_holder, 2);
        sViewsWithIds.put(R.id.noRideTxtView, 3);
        sViewsWithIds.put(R.id.descriptionNoRideTxtView, 4);
        sViewsWithIds.put(R.id.rideDummyCardView, 5);
        sViewsWithIds.put(R.id.rideImgView, 6);
        sViewsWithIds.put(R.id.rideDummyGuideline, 7);
        sViewsWithIds.put(R.id.rideNameTxtView, 8);
        sViewsWithIds.put(R.id.dateTxtView, 9);
        sViewsWithIds.put(R.id.distanceTxtView, 10);
    }
    public RidesEmptyBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RidesEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        // The root is the only view mapped by tag, so its tag is the only one cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // nothing is bound; only the pending state is cleared
        synchronized(this) {
            // This uses the same lock as invalidateAll and hasPendingBindings, so an invalidation
            // racing with this pass either lands before the clear or leaves its bit set for the
            // next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
