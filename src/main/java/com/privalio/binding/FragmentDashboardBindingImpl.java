/*
 * Concrete dashboard binding whose only bound value is a fixed string resource pushed into the
 * included card. The constructor maps the view tree into seven slots, registers the card as a
 * contained binding and calls invalidateAll, which sets the single dirty bit. executeBindings then
 * reads the string, hands it to the card and flushes the card's own bindings.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

/**
 * Dashboard binding that shows the deleted-ride text in the included card.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {
    private static final ViewDataBinding.IncludedLayouts includeBinding;
    private static final SparseIntArray idMap;
    /**
     * Dirty mask guarded by this object's lock; only bit 2 has meaning here.
     */
    private long mDirtyFlags;

    static {
        // Seven slots: the root, the included card at 1 and five containers found by id.
        ViewDataBinding.IncludedLayouts includeViewBinding = new ViewDataBinding.IncludedLayouts(7);
        includeBinding = includeViewBinding;
        // The card is included directly under the root, view 0.
        includeViewBinding.setIncludes(0, new String[]{"layout_microfloater_card"}, new int[]{1}, new int[]{R.layout.layout_microfloater_card});
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        // Indices 2 to 6 must match the casts in the private constructor.
        sparseIntArray.put(R.id.scrollContainer, 2);
        idMap.put(R.id.containerDashboardFragment, 3);
        idMap.put(R.id.routeContainer, 4);
        idMap.put(R.id.ridesContainer, 5);
        idMap.put(R.id.geofencesContainer, 6);
    }

    @Override
    protected void executeBindings() {
        // The mask is snapshotted and cleared under the lock, so an invalidateAll that runs
        // afterwards is kept for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String subTitleText = null;
        // Bit 2 is set only by invalidateAll, so the string is read only on a full rebind.
        if ((dirtyFlags & 2) != 0) {
            // The text is read from the root view's resources on every full rebind, so it reflects
            // that view's current configuration.
            subTitleText = getRoot().getResources().getString(R.string.track_ride_deleted);
        }
        if ((dirtyFlags & 2) != 0) {
            this.bottomInclude.setSubtitle(subTitleText);
        }
        // The child flushes after its subtitle is set, so the new text shows in the same frame.
        ViewDataBinding.executeBindingsOn(this.bottomInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also keeps this binding pending.
        if (this.bottomInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the single bit this binding checks.
            this.mDirtyFlags = 2;
        }
        this.bottomInclude.invalidateAll();
        requestRebind();
    }

    private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The included LayoutMicrofloaterCardBinding at slot 1 becomes bottomInclude.
        super(bindingComponent, view, 1, (LinearLayoutCompat) objArr[3], (FrameLayout) objArr[6], (ConstraintLayout) objArr[0], (LayoutMicrofloaterCardBinding) objArr[1], (FrameLayout) objArr[5], (FrameLayout) objArr[4], (NestedScrollView) objArr[2]);
        // The -1 is overwritten by the invalidateAll call at the end of this constructor.
        this.mDirtyFlags = -1;
        // Removes the root's binding tag once mapBindings has used it.
        this.dashboardLayout.setTag(null);
        // Must be registered before invalidateAll, which calls into the included binding.
        setContainedBinding(this.bottomInclude);
        setRootTag(view);
        invalidateAll();
    }

    public FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The slot count 7 must match the highest index the private constructor reads, which is 6.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includeBinding, idMap));
    }
}
