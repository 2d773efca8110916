/*
 * Fills a row with a label string in titleView and an optional detail string in mLabelTextView,
 * which collapses when the detail is null. setLabel and setDetail store their value, set bit 2 or
 * bit 1 of mDirtyFlags and request a rebind. executeBindings takes and clears the flags under the
 * lock, then updates only the views whose bits are set; bit 4 from invalidateAll forces both
 * updates.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DetailRowBinding extends TroubleshootItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    private final LinearLayoutCompat mRootLayout;
    private final AppCompatTextView mLabelTextView;

    public DetailRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, titleView at 1 and the detail view at 2. All three
        // are taken from the array by index, so no id map is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DetailRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.mRootLayout = (LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        this.mLabelTextView = (AppCompatTextView) bindings[2];
        this.mLabelTextView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable String Detail) {
        this.mDetail = Detail;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        String Detail = mDetail;
        String Label = mLabel;
        // Mask 5 is bits 1 and 4: either the detail changed or a full refresh was requested.
        if ((5L & dirtyFlags) != 0) {
            boolean DetailNotNull = false;
            if ((Detail) != null) {
                DetailNotNull = true;
            }
            if ((dirtyFlags & 5L) != 0) {
                if (DetailNotNull) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // A null detail sets the view to GONE so that it takes no space. An empty string is
            // not null, so it keeps the view VISIBLE.
            int DetailVISGONE = DetailNotNull ? View.VISIBLE : View.GONE;
            TextViewBindingAdapter.setText(this.mLabelTextView, Detail);
            this.mLabelTextView.setVisibility(DetailVISGONE);
        }
        // Mask 6 is bits 2 and 4, so setDetail alone (flags 1) leaves the title untouched.
        if ((6L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, Label);
        }
    }
}
