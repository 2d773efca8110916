/*
 * Binds the IMEI entry screen: an image, a scan-frame bottom panel, a progress include, a
 * title/subtitle header include and two buttons. enabled chooses the add button's label and shows
 * or hides imeiSection. ready drives the progress include's loading state. The view model receives
 * the two button clicks. Setters mark dirty bits; executeBindings takes and clears them under the
 * lock, updates only the affected views, then flushes both includes.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;

public class ImeiEntryBindingImpl extends BikeImeiDashboardBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both includes sit directly under the root in slot 0. layout_bike_registration_progress
        // binds into slot 3 and layout_header_title_subtitle into slot 4; the parent receives
        // these as actionPanel and removeButton.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bike_registration_progress", "layout_header_title_subtitle"},
            new int[] {3, 4},
            new int[] {R.layout.layout_bike_registration_progress,
            R.layout.layout_header_title_subtitle});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bike_imei_img_view, 5);
        sViewsWithIds.put(R.id.scan_bike_frame_bottom_linear, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    // variables
    private long mDirtyFlags = -1L;
    public ImeiEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImeiEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.privalio.binding.ProgressBarsBinding) bindings[3]
            , (com.privalio.binding.TheftInfoBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        setContainedBinding(this.actionPanel);
        setContainedBinding(this.removeButton);
        this.addButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imeiSection.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ClickListener(this, 1);
        // Ids 1 and 2 are the cases onItemClick switches on. mCallback5 is attached to imeiSection
        // and mCallback6 to addButton further down.
        mCallback6 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the bit no setter uses, and every mask in executeBindings includes it,
                // so the pass after invalidateAll applies everything.
                mDirtyFlags = 0x20L;
        }
        actionPanel.invalidateAll();
        removeButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionPanel.hasPendingBindings()) {
            return true;
        }
        if (removeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            // Bit 0x4 is enabled; it is read through mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setReady(boolean Ready) {
        this.ready = Ready;
        synchronized(this) {
            // Bit 0x10 is ready; only the 0x30 check reads it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.privalio.registration.view.BikeView ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is the view model. No mask in executeBindings tests it, because the model is
            // read only in onItemClick.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View viewCallback) {
    // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.privalio.registration.view.BikeView viewModel = this.viewModel;



        // The field is copied into a local, so the null test and the calls use one reference even
        // if setViewModel runs concurrently.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // Position 1 matches the id given to mCallback5 (imeiSection) and calls reload.
            // Position 2 matches mCallback6 (addButton) and calls showLoading. Any other value, or
            // a null view model, does nothing.
            switch(position) {
                case 1: {

                    viewModel.reload();
                    break;
                }
                case 2: {

                    viewModel.showLoading();
                    break;
                }
            }
    }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        boolean ready = this.ready;
        java.lang.String viewModelEnabledJavaLangStringAddButtonAndroidStringGeneralBtnNextViewModelEnabledInt8ScanFrameNoInputManuallyString = null;
        int enabledViewVISIBLEViewGONE = 0;

        // Example: setEnabled(true) gives 0x4, and 0x4 & 0x24 is nonzero. addButton then gets
        // scan_frame_no_input_manually and imeiSection becomes VISIBLE. With enabled false,
        // addButton gets general_btn_next and imeiSection becomes GONE, taking no layout space.
        if ((dirtyFlags & 0x24L) != 0) {

                if((dirtyFlags & 0x24L) != 0) {
                    if(enabled) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // read enabled ? @string/scan_frame_no_input_manually : @string/general_btn_next
                viewModelEnabledJavaLangStringAddButtonAndroidStringGeneralBtnNextViewModelEnabledInt8ScanFrameNoInputManuallyString = ((enabled) ? (addButton.getResources().getString(R.string.scan_frame_no_input_manually)) : (addButton.getResources().getString(R.string.general_btn_next)));
                // read enabled ? View.VISIBLE : View.GONE
                enabledViewVISIBLEViewGONE = ((enabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // ready reaches actionPanel.setLoading only when bit 0x10 or 0x20 is set, so setEnabled
        // alone leaves the loading state unchanged.
        if ((dirtyFlags & 0x30L) != 0) {

            this.actionPanel.setLoading(ready);
        }
        // The fixed header texts and both click listeners are set only on a pass that follows
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            this.removeButton.setSubtitle(getRoot().getResources().getString(R.string.complete_your_imei_description));
            this.removeButton.setTitle(getRoot().getResources().getString(R.string.enter_your_imei_title));
            this.addButton.setOnClickListener(mCallback6);
            this.imeiSection.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addButton, viewModelEnabledJavaLangStringAddButtonAndroidStringGeneralBtnNextViewModelEnabledInt8ScanFrameNoInputManuallyString);
            this.imeiSection.setVisibility(enabledViewVISIBLEViewGONE);
        }
        // The includes run last, so the setLoading, setTitle and setSubtitle values set above
        // apply in this same pass.
        executeBindingsOn(actionPanel);
        executeBindingsOn(removeButton);
    }
}
