/*
 * Binds a dashboard made of a root FrameLayout and a RecyclerView found by id, with no included
 * layouts and no bound expressions. executeBindings only clears the dirty flags, so a rebind
 * changes no view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.axa.R;
import com.privalio.statistics.listener.StatisticsCallback;

public class StatisticDashboardBinding extends HealthStatisticDashboardBinding {
    
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    
    public StatisticDashboardBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills two slots: 0 is the root FrameLayout, 1 the RecyclerView from the id
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, StatisticDashboardBinding.includes, StatisticDashboardBinding.viewsWithIds));
    }
    
    private StatisticDashboardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        this.container.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    /**
     * Only assigns the field: it sets no dirty bit and requests no rebind, and no view in this
     * class reads the callback.
     */
    @Override
    public void setStatistic(final StatisticsCallback mStatistic) {
        this.mStatistic = mStatistic;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Sets bit 0x2 so hasPendingBindings reports true until the next executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    static {
        // With no included layouts, mapBindings receives a null include table.
        includes = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.statisticDashboardRecyclerView, 1);
    }
}
