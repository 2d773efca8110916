/*
 * Concrete binding for a stat-marker card layout that has no bound variables. The public
 * constructor maps views into a ten-slot array; the private one passes nine of them to
 * ImageRowBinding and keeps the root CardView. Dirty state is one long guarded by the binding's
 * own lock: invalidateAll raises it and schedules a rebind, executeBindings only clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class StatMarkerBinding extends ImageRowBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private final CardView cardView;
    private long dirtyFlags;
    /**
     * Maps each view id to its slot in the array returned by mapBindings.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // Slot 0 is left for the root CardView, which mapBindings locates by its binding tag
        // rather than by id; these slot numbers must agree with the casts in the private
        // constructor.
        viewIdToIndex.put(R.id.statMarkerMainLayout, 1);
        viewIdToIndex.put(R.id.dateHolderLinear, 2);
        viewIdToIndex.put(R.id.calendarImgView, 3);
        viewIdToIndex.put(R.id.statDateTextView, 4);
        viewIdToIndex.put(R.id.statMarkerDivider, 5);
        viewIdToIndex.put(R.id.statTextView, 6);
        viewIdToIndex.put(R.id.leftTailImageView, 7);
        viewIdToIndex.put(R.id.centerTailImageView, 8);
        viewIdToIndex.put(R.id.rightTailImageView, 9);
    }

    public StatMarkerBinding(DataBindingComponent bindingComponent2, View root) {
        // 10 is the highest slot, 9, plus one; a smaller count would leave slots out of range.
        this(bindingComponent2, root, ViewDataBinding.mapBindings(bindingComponent2, root, 10, bindingComponent, viewIdToIndex));
    }

    private StatMarkerBinding(DataBindingComponent bindingComponent2, View root, Object[] bindings) {
        // Views go to ImageRowBinding positionally, so this order follows that constructor's
        // parameters, not slot order; a layout change that puts another view type in a slot fails
        // here with ClassCastException.
        super(bindingComponent2, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[8], (LinearLayoutCompat) bindings[2], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[4], (View) bindings[5], (LinearLayoutCompat) bindings[1], (AppCompatTextView) bindings[6]);
        // All bits are set first; invalidateAll below then replaces the value with 1.
        this.dirtyFlags = -1;
        this.cardView = (CardView) bindings[0];
        // The binding tag was only needed for mapBindings; setRootTag then records this binding on
        // the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables or expressions to apply, executing bindings only marks the binding
            // clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit ever set after construction, so hasPendingBindings() is true until the next executeBindings().
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
