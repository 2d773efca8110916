/*
 * Binds a week-selection layout by mapping the root and three views with ids, with no included
 * layouts, and handing them to the superclass. No view reads a variable, so mDirtyFlags only
 * records that a rebind was requested, and executeBindings just clears it.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.statistics.listener.ReportMarker;

public class WeekSelectBinding extends WeekPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;


    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;

    static {
        // Null because this layout includes no other layouts; mapBindings fills four slots, with
        // the root at slot 0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.selectWeekTextView, 2);
        sViewsWithIds.put(R.id.selectWeekRecyclerView, 3);
    }

    public WeekSelectBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private WeekSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; each cast takes the view that mapBindings stored at that
        // slot.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        this.setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules a pass.
        this.invalidateAll();
    }


    // no bound view reads the week model, so nothing is marked dirty
    @Override
    public void setViewModel(ReportMarker WeekModel) {
        this.viewModel = WeekModel;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags, and hasPendingBindings stays false
        // until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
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
            // This makes hasPendingBindings() report pending work until the next pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
