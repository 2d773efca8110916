/*
 * Binds the geofence map screen: a map, a view pager, a title text, an included micro-floater card
 * and an included bottom sheet. enabled switches the sheet card between VISIBLE and INVISIBLE. The
 * view model becomes the floater card's selected item and receives the title's click. Setters mark
 * dirty bits and request a rebind; executeBindings takes and clears the bits under the lock,
 * updates only the affected views, then flushes both included bindings.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;

public class GeofenceDetailsBindingImpl extends GeofencesMapBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the 10-slot bindings array. The view in slot 1 (mapContainer)
        // contains a layout_microfloater_card include, whose binding lands in slot 4. The view in
        // slot 3 (cardViewSheet) contains layout_empty_geofence_card, whose binding lands in slot
        // 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_microfloater_card"},
            new int[] {4},
            new int[] {R.layout.layout_microfloater_card});
        sIncludes.setIncludes(3, 
            new String[] {"layout_empty_geofence_card"},
            new int[] {5},
            new int[] {R.layout.layout_empty_geofence_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 6);
        sViewsWithIds.put(R.id.geofenceDetailsViewPager, 7);
        sViewsWithIds.put(R.id.geofencesTextView, 8);
        sViewsWithIds.put(R.id.mapGeofences, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.privalio.binding.LayoutMicrofloaterCardBinding mboundView1;
    /**
     * The only click listener, created with id 1 and attached to titleText. onItemClick never
     * reads the position it receives.
     */
    private final android.view.View.OnClickListener mCallback7;
    // variables
    private long mDirtyFlags = -1L;
    public GeofenceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GeofenceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.privalio.binding.ActionButtonBinding) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mapContainer.setTag(null);
        this.cardViewSheet.setTag(null);
        setContainedBinding(this.bottomSheet);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.privalio.binding.LayoutMicrofloaterCardBinding) bindings[4];
        setContainedBinding(this.mboundView1);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x10, a bit no setter uses, forces a full pass: both 0x12 and
                // 0x18 include 0x10. The strings, the listener, the sheet visibility from enabled
                // and the selected item are therefore all reapplied. The child bindings are
                // invalidated too, so their own bindings run again.
                mDirtyFlags = 0x10L;
        }
        mboundView1.invalidateAll();
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // Bit 0x2 belongs to enabled. Only the cardViewSheet visibility, under mask 0x12,
            // reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.privalio.geofence.view.GeofenceListView ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 belongs to the view model and reaches the floater card through the 0x18
            // check. Clicks read this.viewModel directly, so they see a new model even before the
            // rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View viewCallback) {
    // localize variables for thread safety
        // viewModel
        com.privalio.geofence.view.GeofenceListView viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The field is copied into a local, so the null test and the call use the same reference
        // even if setViewModel runs in between. With no view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showLoading();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset under the lock. A setter that runs after this point sets
        // fresh bits and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        com.privalio.geofence.view.GeofenceListView viewModel = this.viewModel;
        int enabledViewVISIBLEViewINVISIBLE = 0;

        // Example: setEnabled(true) alone gives dirtyFlags 0x2. Since 0x2 & 0x12 is nonzero,
        // VISIBLE is computed and applied to cardViewSheet. Since 0x2 & 0x18 is zero, the floater
        // card's selected item is left alone.
        if ((dirtyFlags & 0x12L) != 0) {

                if((dirtyFlags & 0x12L) != 0) {
                    if(enabled) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read enabled ? View.VISIBLE : View.INVISIBLE
                enabledViewVISIBLEViewINVISIBLE = ((enabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setSelectedItem(viewModel);
        }
        // These values are fixed, so they are applied only on a pass that follows invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            // The card names the geofences; its action word is Show.
            this.mboundView1.setTitle(getRoot().getResources().getString(R.string.geofences));
            this.mboundView1.setSubtitle(getRoot().getResources().getString(R.string.show));
            this.titleText.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.cardViewSheet.setVisibility(enabledViewVISIBLEViewINVISIBLE);
        }
        // The included bindings run last, so the title, subtitle and selected item set above on
        // mboundView1 take effect in this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(bottomSheet);
    }
}
