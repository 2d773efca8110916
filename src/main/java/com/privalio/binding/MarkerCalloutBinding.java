/*
 * Binds a map marker callout whose name, time, date and marker views are found by id and handed to
 * the base class, keeping only the root layout here. No variables are bound, so executeBindings
 * only clears the pending flag and never touches a view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class MarkerCalloutBinding extends BikeCalloutBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private static final SparseIntArray indexedViewIds = new SparseIntArray();
    private final LinearLayout calloutLayout;
    private long dirtyFlags = -1L;

    static {
        indexedViewIds.put(R.id.callout_bike_name, 1);
        indexedViewIds.put(R.id.callout_time, 2);
        indexedViewIds.put(R.id.callout_date, 3);
        indexedViewIds.put(R.id.marker, 4);
    }

    public MarkerCalloutBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 5, bindingComponent, indexedViewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 so hasPendingBindings reports true until the next pass clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private MarkerCalloutBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[3],
                (AppCompatTextView) objArr[2], (AppCompatImageView) objArr[4]);

        this.calloutLayout = (LinearLayout) objArr[0];
        this.calloutLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
