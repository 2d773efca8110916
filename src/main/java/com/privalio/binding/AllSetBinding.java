/*
 * Binds a bike-profile layout to a BikeDetailsView and forwards two button clicks to it. The
 * setters OR a bit into mDirtyFlags and schedule a rebind. executeBindings then takes a snapshot
 * of the flags, clears them, and does only the work those bits select. Only the full-rebind bit 2,
 * which invalidateAll sets, attaches the click listeners.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.bike.view2.BikeDetailsView;
import com.privalio.listener.ClickListener;

public class AllSetBinding extends FragmentViewBikeProfileBinding implements ClickListener.ClickCallback {

    /**
     * The layout includes no other layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the array built by mapBindings. Slots 0 to 2 (the root,
     * iconContainer and unitText) are absent here because mapBindings finds them by their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1 means a new profile was set and bit 2 means a full rebind. Every read and write of the
     * flags happens under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.all_set_tv, 3);
        sViewsWithIds.put(R.id.center_card_view, 4);
        sViewsWithIds.put(R.id.centre_layout, 5);
        sViewsWithIds.put(R.id.profile_image, 6);
        sViewsWithIds.put(R.id.opacity_view, 7);
        sViewsWithIds.put(R.id.bikeNameTxtView, 8);
        sViewsWithIds.put(R.id.frameNoTxtView, 9);
        sViewsWithIds.put(R.id.imeiLebelTxtView, 10);
        sViewsWithIds.put(R.id.imeiValueTxtView, 11);
    }

    public AllSetBinding(DataBindingComponent bindingComponent, View view) {
        // The array has 12 slots, indexed 0 to 11, which matches the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private AllSetBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (AppCompatTextView) objArr[3], (FrameLayout) objArr[1], (AppCompatTextView) objArr[8], (CardView) objArr[4], (LinearLayoutCompat) objArr[5], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[2], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[11], (View) objArr[7], (RelativeLayout) objArr[0], (AppCompatImageView) objArr[6]);
        // Setting -1 marks every bit dirty while the views are wired up; invalidateAll then
        // replaces this with the single full-rebind bit.
        mDirtyFlags = -1;
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        this.iconContainer.setTag(null);
        this.unitText.setTag(null);
        this.detailLayout.setTag(null);
        setRootTag(root);
        // The ids are passed back to onItemClick: id 2 calls saveBike and id 1 calls
        // onBackPressed.
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // com.privalio.binding.FragmentViewBikeProfileBinding
    public void setProfile(BikeDetailsView bikeDetailsView) {
        // The click handlers read mProfile when a click happens, so a new profile takes effect at
        // once, even before the rebind runs.
        this.mProfile = bikeDetailsView;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override // com.privalio.listener.ClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        int i2 = 0;
        if (i == 1) {
            BikeDetailsView bikeDetailsView = this.mProfile;
            if ((bikeDetailsView != null ? 1 : i2) != 0) {
                bikeDetailsView.onBackPressed();
            }
        } else if (i == 2) {
            BikeDetailsView bikeDetailsView2 = this.mProfile;
            if ((bikeDetailsView2 != null ? 1 : i2) != 0) {
                bikeDetailsView2.saveBike();
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        // The flags are read and cleared together under the lock, so a bit a setter ORs in
        // afterwards waits for the next pass and is not lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. After setProfile alone, j is 1, so this
        // step is skipped and the existing listeners keep calling through mProfile.
        if ((j & 2) != 0) {
            this.iconContainer.setOnClickListener(this.mCallback2);
            this.unitText.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned, not ORed, because a full rebind covers whatever bits were
            // already pending.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
