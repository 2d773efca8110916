/*
 * Concrete binding for a summary layout whose views are found through a fixed id-to-slot table.
 * The public constructor fills a 15-slot array from the inflated tree, and the private constructor
 * passes the slotted views to BaseDataBinding in a fixed order. A single dirty flag, guarded by
 * the object's lock, tracks whether a rebind is pending: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class BikeSummaryBinding extends BaseDataBinding {
    /**
     * Null because this layout declares no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private final RelativeLayout rootLayout;
    /**
     * Non-zero while a rebind is pending; it is read and written only inside synchronized(this),
     * so threads see a consistent value.
     */
    private long dirtyFlags;

    static {
        includes = null;
        // Index of each view with an id in the bindings array
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.name_bar, 1);
        viewsWithIds.put(R.id.bike_name_value, 2);
        viewsWithIds.put(R.id.battery_bar, 3);
        viewsWithIds.put(R.id.charge_bar, 4);
        viewsWithIds.put(R.id.battery_value, 5);
        viewsWithIds.put(R.id.battery_suffix, 6);
        viewsWithIds.put(R.id.range_bar, 7);
        viewsWithIds.put(R.id.range_value, 8);
        viewsWithIds.put(R.id.range_suffix, 9);
        viewsWithIds.put(R.id.location_bar, 10);
        viewsWithIds.put(R.id.location_prefix, 11);
        viewsWithIds.put(R.id.location_value, 12);
        viewsWithIds.put(R.id.updateText, 13);
        viewsWithIds.put(R.id.refreshImage, 14);
    }

    public BikeSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 receives the root and slots 1 to 14 receive the views listed in viewsWithIds,
        // which is why the array size is 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private BikeSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index and cast must match viewsWithIds, so slot 3 is the battery_bar view passed as
        // a LinearLayout. Reordering either side sends the wrong view to the superclass or throws
        // ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[2], (LinearLayout) bindings[4], (LinearLayout) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (LinearLayout) bindings[1], (LinearLayout) bindings[7],
                (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[13]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared here so that setRootTag can then register this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 1 and schedules the first rebind, so a new binding
        // reports pending bindings until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            this.dirtyFlags = 0L;
        }
    }
}
