/*
 * Binds the bike-switch fragment layout by looking up three views by id plus the root
 * ConstraintLayout and handing them to BikeSwitchFragmentBinding. setViewModel stores the handler,
 * while executeBindings only clears the dirty flags, so no view is updated from data.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class BikeSwitchBindingImpl extends BikeSwitchFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots in the bindings array: main to 1, the text view to 2 and the
     * recycler to 3; slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 1);
        sViewsWithIds.put(R.id.bikeSwitchTextView, 2);
        sViewsWithIds.put(R.id.bikeSwitchRecycler, 3);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public BikeSwitchBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills an array of four slots, one for the root and one per id above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BikeSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything invalid; mDirtyFlags starting at -1L already makes
            // hasPendingBindings true before this runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setViewModel(@androidx.annotation.Nullable com.privalio.bikeswitch.contract.BikeSwitchView ViewModel) {
        // Only the handler field changes: no dirty bit is set and no rebind is requested.
        this.mHandler = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
