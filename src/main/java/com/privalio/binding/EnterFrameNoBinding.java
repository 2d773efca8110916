/*
 * Drives a screen with a root layout, two included sub-bindings, a submit button and several views
 * found by id. It passes a loading flag down to one included binding and fixed title and subtitle
 * strings to the other. A click on the submit button asks the PermissionView held in mBikeFrame to
 * request a permission. Changes are recorded as bits in mDirtyFlags and applied in
 * executeBindings, which then flushes both included bindings. hasPendingBindings and invalidateAll
 * cover the parent and both children in the same way.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.registration.view.PermissionView;

public class EnterFrameNoBinding extends FragmentRegisterBikeFrameNoBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes two layouts whose bindings land at indices 2 and 3 of the
        // eight-slot array built by mapBindings.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"layout_bike_registration_progress", "layout_header_title_subtitle"},
                new int[]{2, 3},
                new int[]{R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
        // Views that have an id but no binding tag are looked up by id and stored at indices 4 to
        // 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enterFrameNoScrollView, 4);
        sViewsWithIds.put(R.id.mainContentLinear, 5);
        sViewsWithIds.put(R.id.frameNoEdtTxt, 6);
        sViewsWithIds.put(R.id.enter_frame_no_next_frame, 7);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    /**
     * The bits are 0x4 for bikeFrame, 0x8 for loading and 0x10 for a full refresh. The
     * constructor's invalidateAll replaces the all-ones start value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public EnterFrameNoBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EnterFrameNoBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 2
                , (ProgressBarsBinding) bindings[2]
                , (TheftInfoBinding) bindings[3]
                , (AppCompatButton) bindings[1]
                , (FrameLayout) bindings[7]
                , (ScrollView) bindings[4]
                , (AppCompatEditText) bindings[6]
                , (LinearLayoutCompat) bindings[5]
        );
        // Links each included binding to this one, so a rebind request from a child is routed
        // through this binding.
        setContainedBinding(toolbarLayout);
        setContainedBinding(frameNoProgressLayout);
        submitButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setBikeFrame(PermissionView bikeFrame) {
        this.mBikeFrame = bikeFrame;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, android.view.View callbackView) {
        // mBikeFrame is read at click time, so setBikeFrame does not need to rebind the listener.
        // With no frame set, the click is ignored.
        PermissionView viewModel = mBikeFrame;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            viewModel.requestPermission();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.mLoading;
        // Example: setLoading(true) alone leaves the flags at 0x8. 0x8 & 0x18 is nonzero, so the
        // toolbar gets the flag, while 0x8 & 0x10 is zero, so the strings and the listener are not
        // touched.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbarLayout.setLoading(loading);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.frameNoProgressLayout.setSubtitle(getRoot().getResources().getString(R.string.enter_frame_no_description));
            this.frameNoProgressLayout.setTitle(getRoot().getResources().getString(R.string.enter_frame_no_title));
            this.submitButton.setOnClickListener(mClickCallback);
        }
        // Runs after the child setters above, so the children apply those new values in this same
        // pass instead of waiting for a separate rebind.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(frameNoProgressLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, because executeBindings flushes
        // both children.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (frameNoProgressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Cascades the full refresh into both children so that their own views are rebound as
        // well.
        toolbarLayout.invalidateAll();
        frameNoProgressLayout.invalidateAll();
        super.requestRebind();
    }
}
