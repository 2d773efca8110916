/*
 * Drives a lock-bike card. Setters store a value, set a bit in mDirtyFlags and request a rebind,
 * and executeBindings later applies only the view updates whose bits are set. Bit 0x100 means a
 * full refresh and is part of every mask. Because invalidateAll sets it from the constructor, the
 * first pass sets every view, the click listener and the action sheet texts. The three included
 * layouts are flushed at the end of each pass, and their own pending state counts in
 * hasPendingBindings.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.view.EcuLockView;
import com.privalio.listener.ClickListener;

public class LockBikeCardBinding extends DigitalLockBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eight binding slots. Slot 1, the content layout, hosts three includes that
        // land in slots 4, 5 and 6, which the private constructor casts to the included binding
        // types.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"layout_bullet_points_card", "layout_lock_image_holder", "layout_floater_card"}, new int[]{4, 5, 6}, new int[]{R.layout.layout_bullet_points_card, R.layout.layout_lock_image_holder, R.layout.layout_floater_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.digitalLockTextView, 7);
    }

    private final View.OnClickListener clickListener;
    private final ConstraintLayout rootLayout;
    /**
     * Pending-change bits are 0x8 from setBusy, 0x10 from setTitle, 0x40 from setLocked, 0x80 from
     * setViewModel and 0x100 for a full refresh.
     */
    private long mDirtyFlags;

    public LockBikeCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LockBikeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (InfoCardBinding) bindings[4]
                , (AppCompatTextView) bindings[7]
                , (LayoutLockImageHolderBinding) bindings[5]
                , (AppCompatButton) bindings[2]
                , (ActionSheetBinding) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (ContentLoadingProgressBar) bindings[3]
        );
        mDirtyFlags = -1L;
        setContainedBinding(lockStatusLayout);
        setContainedBinding(bikeInfoLayout);
        lockButton.setTag(null);
        setContainedBinding(actionLayout);
        contentLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setBike(Bike bike) {

    }

    /**
     * Each setter stores the value, ORs its bit under the lock, notifies observers of that
     * property and then schedules a pass. The field is read only when the pass runs, so the last
     * value set before it wins.
     */
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLocked(boolean locked) {
        this.busy = locked;
        // Bit 0x40 is the one executeBindings pairs with busy to choose the progress bar's
        // visibility.
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setBusy(boolean loading) {
        this.locked = loading;
        // Bit 0x8 makes the next pass push locked into actionLayout.setLoading.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    public void setViewModel(EcuLockView viewModel) {
        this.viewModel = viewModel;
        // No mask in executeBindings includes 0x80, so a new view model changes no view;
        // onItemClick reads the field when the tap arrives.
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // sourceId is not checked because only one ClickListener, id 1, exists. With no view model
        // set, the tap is ignored.
        EcuLockView viewModel = this.viewModel;

        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.showLoading();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // marks the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean lockedValue = this.locked;
        String titleValue = this.title;
        boolean busyValue = this.busy;
        // 0x110 means the title changed or a full refresh is pending. For example, setTitle(null)
        // sets only 0x10, titleNull is true and the lock button becomes GONE, while
        // setTitle("Lock") makes it VISIBLE.
        long titleDirtyFlags = dirtyFlags & 0x110L;
        int progressBarVisibility = 0;
        int lockButtonVisibility;
        if (titleDirtyFlags != 0L) {
            boolean titleNull = titleValue == null;
            if (titleDirtyFlags != 0L) {
                dirtyFlags |= titleNull ? 1024L : 512L;
            }
            lockButtonVisibility = titleNull ? View.GONE : View.VISIBLE;
        } else {
            lockButtonVisibility = 0;
        }
        // 0x140 means busy changed or a full refresh is pending. Busy true shows the progress bar,
        // and false hides it with GONE.
        long busyDirtyFlags = dirtyFlags & 0x140L;
        if (busyDirtyFlags != 0L) {
            if (busyDirtyFlags != 0L) {
                dirtyFlags |= busyValue ? 4096L : 2048L;
            }
            progressBarVisibility = busyValue ? View.VISIBLE : View.GONE;
        }

        // The click listener and the action sheet's four texts are set only on a full refresh,
        // since no setter changes them.
        if ((dirtyFlags & 0x100L) != 0) {
            this.lockButton.setOnClickListener(clickListener);
            this.actionLayout.setTitle(getRoot().getResources().getString(R.string.lock_bike_warning_msg));
            this.actionLayout.setSubtitle(getRoot().getResources().getString(R.string.lock_bike));
            this.actionLayout.setPrimaryText(getRoot().getResources().getString(R.string.general_btn_cancel));
            this.actionLayout.setSecondaryText(getRoot().getResources().getString(R.string.are_you_sure));
        }

        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.lockButton, titleValue);
            this.lockButton.setVisibility(lockButtonVisibility);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.actionLayout.setLoading(lockedValue);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
        // The included bindings are flushed in the same pass, so their views update together with
        // this card's.
        ViewDataBinding.executeBindingsOn(lockStatusLayout);
        ViewDataBinding.executeBindingsOn(bikeInfoLayout);
        ViewDataBinding.executeBindingsOn(actionLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lockStatusLayout.hasPendingBindings()) {
            return true;
        }
        if (bikeInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (actionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR. Since 0x100 is part of every mask, any bits
            // dropped here are redone anyway.
            mDirtyFlags = 0x0100L;
        }
        lockStatusLayout.invalidateAll();
        bikeInfoLayout.invalidateAll();
        actionLayout.invalidateAll();
        requestRebind();
    }

}
