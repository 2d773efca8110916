/*
 * Binds a range section that shows either a slider card or a map overlay, chosen by showMin. It
 * passes showMax, showLabel, value and selected into the overlay binding. Setters store a value,
 * set one dirty bit (value 4, showMax 8, showLabel 16, showMin 32, selected 64, range 128) and
 * request a rebind; invalidateAll sets 256, which every mask contains. A click on the slider calls
 * onCountStart on the range callback, which is read at click time.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.bikes.presenter.contract.CountCallback;

public class RangeMapBinding extends RangeBinding implements ClickListener.ClickCallback {

    /**
     * Three slots; the root in slot 0 includes two layouts bound into slots 1 and 2, cast to
     * BikeStateCardBinding (kept as slider) and MapOverlayBinding (kept as divider).
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_range_not_set", "item_range_map"}, new int[]{1, 2}, new int[]{R.layout.layout_range_not_set, R.layout.item_range_map});
    }

    public RangeMapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RangeMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (BikeStateCardBinding) bindings[1], (MapOverlayBinding) bindings[2]);
        this.root.setTag(null);
        BikeStateCardBinding bikeStateCardBinding = this.slider;
        setContainedBinding(bikeStateCardBinding);
        MapOverlayBinding mapOverlayBinding = this.divider;
        setContainedBinding(mapOverlayBinding);
        setRootTag(root);
        // Built with this binding as its callback and id 1; executeBindings attaches it to the
        // slider root on a full refresh.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setShowMax(boolean showMax) {
        this.showMax = showMax;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setShowMin(boolean showMin) {
        this.showMin = showMin;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public void setRange(CountCallback range) {
        this.range = range;
        synchronized (this) {
            // Bit 128 is in no mask of executeBindings; range is read only when the slider is
            // clicked.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void setValue(Integer value) {
        this.value = value;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int index_status, View view_status) {
        CountCallback range = this.range;
        // When no range is set, a click does nothing.
        boolean rangeJavaLangObjectNull = (range != null) ? true : false;
        if (rangeJavaLangObjectNull) {
            range.onCountStart();
        }
    }

    @Override
    protected void executeBindings() {
        int androidxDatabindingViewDataBindingSafeUnboxShowMaxInt02;
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter running during this pass leaves
            // its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer valueField = this.value;
        boolean showMinField2 = this.showMin;
        boolean showLabelField = this.showLabel;
        boolean selectedField = this.selected;
        boolean showMaxField = this.showMax;
        // Mask 288 is full refresh 256 plus showMin 32.
        long dirtyFlags2 = dirtyFlags & 288;
        int androidxDatabindingViewDataBindingSafeUnboxShowMaxInt = 0;
        if (dirtyFlags2 != 0) {
            if (dirtyFlags2 != 0) {
                // Branch bits 512 to 4096 lie above every mask tested later, so they do not change
                // which views update.
                dirtyFlags = dirtyFlags | (showMinField2 ? 1024 : 512) | (showMinField2 ? 4096 : 2048);
            }
            // Worked case: showMin true gives the slider VISIBLE and the divider 8 (View.GONE);
            // false gives the slider GONE and the divider 0 (View.VISIBLE). So exactly one of the
            // two roots is shown.
            androidxDatabindingViewDataBindingSafeUnboxShowMaxInt02 = showMinField2 ? View.VISIBLE : View.GONE;
            if (showMinField2) {
                androidxDatabindingViewDataBindingSafeUnboxShowMaxInt = 8;
            }
        } else {
            androidxDatabindingViewDataBindingSafeUnboxShowMaxInt02 = 0;
        }
        // Mask 320 is 256 plus selected 64, used for the divider's selected state below.
        dirtyFlags2 = dirtyFlags & 320;
        // The slider listener is set only on a full refresh, since it never changes.
        if ((dirtyFlags & 256) != 0) {
            this.slider.getRoot().setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 288) != 0) {
            this.slider.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowMaxInt02);
            this.divider.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowMaxInt);
        }
        // Masks 264, 272 and 260 pair the refresh bit with showMax, showLabel and value, in that
        // order.
        if ((dirtyFlags & 264) != 0) {
            this.divider.setEnabled(showMaxField);
        }
        if ((dirtyFlags & 272) != 0) {
            this.divider.setVisible(showLabelField);
        }
        if ((dirtyFlags & 260) != 0) {
            this.divider.setCounter(valueField);
        }
        if (dirtyFlags2 != 0) {
            this.divider.setSelected(selectedField);
        }
        // Included bindings run after their inputs are set, so they show the new values in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.slider);
        ViewDataBinding.executeBindingsOn(this.divider);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either included binding has unapplied changes.
        if (this.slider.hasPendingBindings()) {
            return true;
        }
        if (this.divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 alone passes every mask, and both included bindings are invalidated too so they
            // fully refresh.
            this.mDirtyFlags = 256;
        }
        this.slider.invalidateAll();
        this.divider.invalidateAll();
        requestRebind();
    }
}
