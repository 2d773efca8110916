/*
 * Wires the location card layout to a BikeLocationView view model and a selected flag. setSelected
 * and setViewModel raise dirty bits under the object lock and request a rebind. executeBindings
 * then swaps visibility between the icon and the map and attaches the map's click action. That
 * action calls back into invoke, which reaches the view model. An included status layout is held
 * as header and takes part in every pass and pending check.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bike.view.BikeLocationView;
import com.privalio.listener.IndexedAction;
import com.privalio.util.ViewUtils;
import com.mapbox.mapboxsdk.maps.MapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BikeLocationBinding extends LocationCardBinding implements IndexedAction.IndexedCallback {
    /**
     * Four slots are mapped: 0 container, 1 icon, 2 mapView, and slot 3 under the root gets the
     * included layout_bike_location_status binding used as header.
     */
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(4);
    /**
     * No view is looked up by id alone, so every bound view is found through its binding tag.
     */
    private static final SparseIntArray viewIdsMap = null;
    private final Function0 indexedAction;
    /**
     * Bits: 0x2 selection, 0x4 view model, 0x8 full rebind. invalidateAll in the constructor
     * replaces the initial all-ones value with 0x8.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_bike_location_status"}, new int[]{3}, new int[]{R.layout.layout_bike_location_status});
    }

    public BikeLocationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    private BikeLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LayoutBikeLocationStatusBinding) bindings[3],
                (AppCompatImageView) bindings[1], (MapView) bindings[2], (FrameLayout) bindings[0]);
        this.setContainedBinding(header);
        icon.setTag(null);
        mapView.setTag(null);
        container.setTag(null);
        this.setRootTag(root);
        // Id 1 is the only action created; invoke does not look at the index.
        indexedAction = new IndexedAction(this, 1);
        invalidateAll();
    }

    @Override
    public void setSelected(boolean value) {
        this.mIsSelected = value;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BikeLocationView fragment) {
        this.mViewModel = fragment;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final Unit invoke(int index) {

        BikeLocationView mViewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            mViewModel.hideProgress();
        }
        return null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean mIsSelected;
        int isSelectedViewVISIBLEViewGONE;
        int isSelectedViewGONEViewVISIBLE;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        mIsSelected = this.mIsSelected;
        // Mask 0xa means the selection changed or a full rebind is due. Example: selected true
        // makes the icon VISIBLE and the map GONE; false swaps them, so exactly one is shown.
        long dirtyFlagsAndBRIsSelected = dirtyFlags & 0xaL;
        isSelectedViewVISIBLEViewGONE = 0;
        isSelectedViewGONEViewVISIBLE = 0;
        if (dirtyFlagsAndBRIsSelected != 0) {
            {
                if ((dirtyFlagsAndBRIsSelected) != 0) {
                    if (mIsSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }


                isSelectedViewGONEViewVISIBLE = mIsSelected ? View.GONE : View.VISIBLE;
                isSelectedViewVISIBLEViewGONE = mIsSelected ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.icon.setVisibility(isSelectedViewVISIBLEViewGONE);
            this.mapView.setVisibility(isSelectedViewGONEViewVISIBLE);
        }


        // The click action is attached only on a full rebind, since the action object never
        // changes.
        if ((dirtyFlags & ((long) 0x8L)) != (0L)) {
            ViewUtils.setOnClickAction(this.mapView, this.indexedAction);
        }
        // Header bindings run on every pass, regardless of this binding's own flags.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own selects both the visibility block and the click block in
            // executeBindings.
            dirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }
}
