/*
 * Implements the removal binding: construction maps seven slots, including the two card bindings
 * placed inside the frame at slot 1, and registers them as contained children. The setters store
 * the model or loading value, set a dirty bit under the lock and request a rebind; executeBindings
 * then copies and clears the bits, fills the card texts and the click listener on a full rebind,
 * pushes loading to footer and runs both children. Clicks on removeButton call the current model's
 * onFinished.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bikes.callback.BikeLoadCallback;
import com.privalio.listener.ClickListener;

/**
 * Binds the remove-bike screen: a bullet-point header, a floater-card footer and a remove button.
 */
public class FragmentBikeRemoveBindingImpl extends FragmentBikeRemoveBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Created once with id 1 and attached to removeButton on each full rebind.
     */
    private final View.OnClickListener clickListener;

    private final ConstraintLayout constraintRoot;

    private final FrameLayout frameRoot;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces the mask with 0x10.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1 includes the two card layouts whose bindings land at indices 3 and 4.
        sIncludes.setIncludes(1, new String[]{"layout_bullet_points_card", "layout_floater_card"}, new int[]{3, 4}, new int[]{R.layout.layout_bullet_points_card, R.layout.layout_floater_card});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are plain views found by id, not by binding tag.
        sViewsWithIds.put(R.id.main, 5);
        sViewsWithIds.put(R.id.bikeRemoveTextView, 6);
    }

    public FragmentBikeRemoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private FragmentBikeRemoveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Index 3 is the header, 4 the footer, 2 the remove button, 5 and 6 the id-mapped views; 2
        // is the local field count for the two included bindings.
        super(bindingComponent, view, 2, (InfoCardBinding) bindings[3], (AppCompatTextView) bindings[6], (ActionSheetBinding) bindings[4], (AppCompatButton) bindings[2], (LinearLayoutCompat) bindings[5]);
        // Registers the included bindings with this one, so their rebinding is driven from this
        // binding's passes.
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        // The binding tags are needed only by mapBindings, so they are cleared once the views are
        // held.
        this.removeButton.setTag((Object) null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag((Object) null);
        this.frameRoot = (FrameLayout) bindings[1];
        this.frameRoot.setTag((Object) null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        // Sets 0x10 and invalidates both children, so the first pass fills every text.
        invalidateAll();
    }

    @Override
    public void setLoading(boolean mLoading) {
        // Stored before the flag is set, so the rebind it requests reads the new value.
        this.mLoading = mLoading;
        synchronized (this) {
            // 0x4 marks loading changed.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    @Override
    public void setModel(BikeLoadCallback mModel) {
        this.mModel = mModel;
        synchronized (this) {
            // 0x8 marks model changed; nothing in executeBindings depends on it, since the model
            // is read only at click time.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    /**
     * Any click calls onFinished if a model is set; with a null model it is ignored.
     */
    @Override
    public final void onItemClick(int position, View paramView) {
        // Copied to a local, so a setModel call between the check and the call cannot swap in
        // null.
        BikeLoadCallback mModel = this.mModel;
        boolean state = (mModel != null);
        if (state)
            mModel.onFinished();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the flag test and the footer call use the same value.
        boolean spaceDataLoading = this.mLoading;
        // 0x14 covers loading (0x4) and full rebind (0x10), so loading is pushed either way.
        long l3 = dirtyFlags & 0x14L;
        // Strings and the click listener are set only on a full rebind (0x10).
        if ((dirtyFlags & 0x10L) != 0L) {
            this.header.setName(getRoot().getResources().getString(R.string.bike_remove_bullet_1));
            this.header.setSubtitle(getRoot().getResources().getString(R.string.bike_remove_bullet_2));
            this.header.setDescription(getRoot().getResources().getString(R.string.bike_remove_bullet_3));
            this.footer.setTitle(getRoot().getResources().getString(R.string.remove_bike_warning_msg));
            this.footer.setSubtitle(getRoot().getResources().getString(R.string.delete_bike_cancel));
            this.footer.setPrimaryText(getRoot().getResources().getString(R.string.delete_bike_continue));
            this.footer.setSecondaryText(getRoot().getResources().getString(R.string.remove_bike_delete_card_title));
            this.removeButton.setOnClickListener(this.clickListener);
        }
        // With setLoading(true) alone the flags are 0x4, l3 is 0x4 and only
        // footer.setLoading(true) runs; with setModel alone they are 0x8, l3 is 0 and no view of
        // this binding changes.
        if (l3 != 0L)
            this.footer.setLoading(spaceDataLoading);
        // Children run after their values are set, so the same pass shows them.
        ViewDataBinding.executeBindingsOn(this.header);
        ViewDataBinding.executeBindingsOn(this.footer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        // Pending if this binding or either child still has work.
        return (this.header.hasPendingBindings() ? true : (this.footer.hasPendingBindings()));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit; children are invalidated too.
            this.dirtyFlags = 16L;
        }
        // Children are invalidated before requestRebind, so the pass it schedules finds them
        // pending and rebinds them too.
        this.header.invalidateAll();
        this.footer.invalidateAll();
        requestRebind();
    }
}
