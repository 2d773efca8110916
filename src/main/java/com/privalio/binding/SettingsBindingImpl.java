/*
 * Binds the settings screen: a recycler list, a progress bar, an alarm title, and an action-sheet
 * include inside rotateLayout. busy shows or hides rotateLayout and sets the sheet's loading
 * state. refreshing shows or hides the progress bar. A tap on alarmTitle asks the view model to
 * show its empty state. Setters set dirty bits and request a rebind; executeBindings takes and
 * clears them, applies each group only when its own bit or the invalidateAll bit is set, then
 * flushes the include.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;

public class SettingsBindingImpl extends SettingsBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout. The view in slot 1, rotateLayout, contains the
        // layout_floater_card include, which is bound into slot 4 as actionSheet.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_floater_card"},
            new int[] {4},
            new int[] {R.layout.layout_floater_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 5);
        sViewsWithIds.put(R.id.settingsRecyclerView, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback4;
    // variables
    private long mDirtyFlags = -1L;
    public SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.privalio.binding.ActionSheetBinding) bindings[4]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.alarmTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.actionSheet);
        this.progressBar.setTag(null);
        this.rotateLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below. One pass after invalidateAll therefore reapplies
                // the listener, the sheet texts and both visibilities from the current busy and
                // refreshing values.
                mDirtyFlags = 0x10L;
        }
        actionSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBusy(boolean Busy) {
        this.busy = Busy;
        synchronized(this) {
            // Bit 0x2 is busy, read through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }
    @Override
    public void setRefreshing(boolean Refreshing) {
        this.refreshing = Refreshing;
        synchronized(this) {
            // Bit 0x4 is refreshing, read through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.privalio.settings.contract.OptionsView ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is the view model. executeBindings never tests it, because only onItemClick
            // reads the model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View viewCallback) {
    // localize variables for thread safety
        // viewModel
        com.privalio.settings.contract.OptionsView viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy makes the null test and the call use one reference. A null view model
        // makes the tap a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showEmptyState();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset under the lock. A setter that runs after this point sets new
        // bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean busy = this.busy;
        boolean refreshing = this.refreshing;
        int busyViewVISIBLEViewGONE = 0;
        int refreshingViewVISIBLEViewGONE = 0;

        // Example: setBusy(true) and then setRefreshing(false) before the pass give 0x2 | 0x4 =
        // 0x6. Both masks match, so rotateLayout turns VISIBLE, the sheet shows loading, and
        // progressBar turns GONE.
        if ((dirtyFlags & 0x12L) != 0) {

                if((dirtyFlags & 0x12L) != 0) {
                    if(busy) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read busy ? View.VISIBLE : View.GONE
                busyViewVISIBLEViewGONE = ((busy) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {

                if((dirtyFlags & 0x14L) != 0) {
                    if(refreshing) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read refreshing ? View.VISIBLE : View.GONE
                refreshingViewVISIBLEViewGONE = ((refreshing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener and the three sheet strings never change, so they are set only on the
            // pass after invalidateAll.
            this.alarmTitle.setOnClickListener(mCallback4);
            this.actionSheet.setTitle(getRoot().getResources().getString(R.string.settings_not_the_bike_owner_floatr_description));
            this.actionSheet.setSubtitle(getRoot().getResources().getString(R.string.dismiss));
            this.actionSheet.setSecondaryText(getRoot().getResources().getString(R.string.settings_not_the_bike_owner_floatr_title));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.actionSheet.setLoading(busy);
            this.rotateLayout.setVisibility(busyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.progressBar.setVisibility(refreshingViewVISIBLEViewGONE);
        }
        // The include runs last, so the title, subtitle, secondary text and loading state set
        // above apply in this same pass.
        executeBindingsOn(actionSheet);
    }
}
