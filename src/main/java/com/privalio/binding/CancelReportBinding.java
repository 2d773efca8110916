/*
 * Binds a cancel-report screen: it maps the inflated layout's views into slots, fills an included
 * header binding with fixed string resources on a full rebind, and routes taps on two views to the
 * current TheftReportCallback. The constructor maps views, clears their tags, creates two click
 * listeners and invalidates everything, so the first executeBindings pass sets listeners and
 * texts. Later passes only forward pending work to the header binding. Every read and write of
 * dirtyFlags happens under synchronized(this).
 */
package com.privalio.binding;

import android.view.View;

import com.privalio.axa.R;

public class CancelReportBinding extends com.privalio.binding.ViewPagerIndicatorBinding implements com.privalio.listener.ClickListener.ClickCallback{

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Six view slots in all: slot 3 holds the included header layout, and its parent is the
        // root in slot 0.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[] {"layout_floater_card"},
            new int[] {3}, new int[] {com.privalio.axa.R.layout.layout_floater_card});
        viewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 4 and 5; the remaining slots 1 and 2 come from the layout's
        // binding tags.
        viewsWithIds.put(R.id.indicator, 4);
        viewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;

    public CancelReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns the slot array that the private constructor
        // casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private CancelReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (ActionSheetBinding) bindings[3]
            , (com.privalio.customviews.IndicatorView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.container.setTag(null);
        this.frameContainer.setTag(null);
        setContainedBinding(this.headerLayout);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Each listener carries an id that onItemClick switches on: 1 for the title view, 2 for
        // the frame container.
        mCallback8 = new com.privalio.listener.ClickListener(this, 1);
        mCallback9 = new com.privalio.listener.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setDetailItem(com.privalio.recovery.contracts.TheftReportCallback DetailItem) {
        // Only bit 0x2 is set, and executeBindings tests only 0x4, so a new callback rebinds no
        // views. The click listeners read mDetailItem at tap time, so they still reach the new
        // callback.
        this.mDetailItem = DetailItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Assigning it replaces any pending 0x2, which
                // executeBindings never reads.
                dirtyFlags = 0x4L;
        }
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either a local flag or pending bindings in the included header.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a flag set while binding marks a new
            // pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Listeners and header texts never change, so they are set only on a full rebind, such as
        // right after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.frameContainer.setOnClickListener(mCallback9);
            this.headerLayout.setSubtitle(getRoot().getResources().getString(R.string.cancel_report_deny));
            this.headerLayout.setPrimaryText(getRoot().getResources().getString(R.string.cancel_report_confirm));
            this.headerLayout.setTitle(getRoot().getResources().getString(R.string.cancel_report_title));
            this.headerLayout.setSecondaryText(getRoot().getResources().getString(R.string.cancel_report_message));
            this.titleView.setOnClickListener(mCallback8);
        }
        // Runs the header's pending bindings after its texts were set above, even when no local
        // flag was dirty.
        executeBindingsOn(headerLayout);
    }
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // A null callback makes either tap do nothing.
        switch(callbackArg_0) {
            case 1: {
            boolean DetailItemJavaLangObjectNull = false;
            com.privalio.recovery.contracts.TheftReportCallback DetailItem = mDetailItem;


            DetailItemJavaLangObjectNull = (DetailItem) != (null);
            if (DetailItemJavaLangObjectNull) {



                DetailItem.onPhotoAdded();
            }
            break;
        }
        case 2: {
            boolean DetailItemJavaLangObjectNull = false;
            com.privalio.recovery.contracts.TheftReportCallback DetailItem = mDetailItem;


            DetailItemJavaLangObjectNull = (DetailItem) != (null);
            if (DetailItemJavaLangObjectNull) {



                DetailItem.onSubmitStarted();
            }
            break;
        }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
