/*
 * Binds the registration frame layout. setLoading records the flag and a dirty bit.
 * executeBindings forwards loading to the progress include and, only on a full rebind, fills the
 * header include with a fixed title. The constructor maps three slots, registers both includes and
 * ends with invalidateAll, so the first pass sets the title even if setLoading never runs.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Binds the registration frame, which has two includes. Bit 0x4 is loading and bit 0x8 is a full
 * rebind.
 */
public class FragmentRegisterFrameOnlyBindingImpl extends FragmentRegisterFrameOnlyBinding {

    /**
     * Describes the includes under the root and is read by mapBindings in the public constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;


    /**
     * Holds slot 0 only so its tag can be cleared.
     */
    private final RelativeLayout mRoot;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        // Both includes sit under the root, slot 0, and land in slots 1 and 2. The total of 3 must
        // match the count passed to the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_bike_registration_progress", "layout_header_title_subtitle"}, new int[]{1, 2}, new int[]{
                R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
        sViewsWithIds = null;
    }

    public FragmentRegisterFrameOnlyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                sViewsWithIds));
    }

    private FragmentRegisterFrameOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go by slot: slot 1 must be the progress include and slot 2 the header include,
        // as sIncludes assigns them.
        super(bindingComponent, root, 2
                , (ProgressBarsBinding) bindings[1]
                , (TheftInfoBinding) bindings[2]
        );
        this.setContainedBinding(progressBars);
        this.setContainedBinding(theftInfo);

        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);

        // The root tag is set before invalidateAll, so the first rebind can find this binding from
        // its view.
        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public void setLoading(boolean Loading) {
        // The primitive boolean means no null case exists here.
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers are told at once, while the views follow only when the scheduled rebind runs.
        this.notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setLoading during the pass sets a
        // new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        boolean Loading = this.loading;


        // The mask 0xc forwards loading to the progress include on a change or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            // Example: setLoading(true) leaves 0x4, and 0x4 & 0xc is nonzero, so progressBars gets
            // true. A pass with neither 0x4 nor 0x8 skips this call.
            this.progressBars.setLoading(Loading);
        }
        // 0x8 is only set by a full rebind
        if ((dirtyFlags & 0x8L) != 0) {
            this.theftInfo.getRoot().setVisibility(View.VISIBLE);
            this.theftInfo.setSubtitle("");
            // The title is read from the root view's resources on each full rebind.
            this.theftInfo.setTitle(this.getRoot().getResources().getString(R.string.looking_up_framenumber));
        }

        // The includes are flushed after receiving their values, so their views change in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.progressBars);
        ViewDataBinding.executeBindingsOn(this.theftInfo);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either include reports true, even when this binding's own flags are
        // clear.
        if (this.progressBars.hasPendingBindings()) {
            return true;
        }
        if (this.theftInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits. The full-rebind branch also passes the current loading
            // value, because of mask 0xc.
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated so their own static content is rebound, and requestRebind
        // then schedules one pass for all of them.
        this.progressBars.invalidateAll();
        this.theftInfo.invalidateAll();
        requestRebind();
    }
}
