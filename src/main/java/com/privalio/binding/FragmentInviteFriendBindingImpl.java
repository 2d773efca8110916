/*
 * Keeps the invite-friend views in step with the bound bike using a small dirty mask. setBike sets
 * bit 2, invalidateAll sets bit 8, and executeBindings reloads the name and image whenever either
 * bit is present. The included actionsInclude binding is registered as a contained binding, so it
 * is invalidated along with this one, counted in hasPendingBindings and executed at the end of
 * every pass. Construction maps thirteen slots, hands them to the parent and ends with a full
 * invalidate.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.invitecontracts.BikeDetailsView;
import com.privalio.util.ViewUtils;

/**
 * Binds the invite-friend screen; the bike's name and image fill the header card.
 */
public class FragmentInviteFriendBindingImpl extends FragmentInviteFriendBinding {
    /**
     * Describes the single include; together with idMap it tells mapBindings where each view
     * lands.
     */
    private static final ViewDataBinding.IncludedLayouts includeBinding;
    private static final SparseIntArray idMap;
    /**
     * Bit 2 marks a new bike and bit 8 a full refresh, and zero means nothing is pending for this
     * binding's own views.
     */
    private long mDirtyFlags;
    /**
     * The layout root from slot 0, while the parent class stores slot 5 as rootLayout instead.
     */
    private final ConstraintLayout root;

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String bikeImageUrl;
        synchronized (this) {
            // Copied and cleared under the lock, so a setBike during the pass adds bit 2 to a
            // fresh mask and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For example, after setBike(b) the mask is 2, and 2 & 10 is 2, so the name and URL are
        // read from b. If the mask is 0, both stay null and the views are left untouched.
        Bike currentBike = this.bike;
        String bikeName = null;
        // 10 is 8 plus 2: a full rebind or a setBike call; with a null bike, both values are null.
        if ((dirtyFlags & 10) == 0 || currentBike == null) {
            bikeImageUrl = null;
        } else {
            bikeName = currentBike.getName();
            bikeImageUrl = currentBike.getBikeImageUrl();
        }
        if ((dirtyFlags & 10) != 0) {
            // Runs even for a null bike, which clears the name and passes a null URL to loadImage.
            ViewUtils.loadImage(this.iconImage, bikeImageUrl);
            TextViewBindingAdapter.setText(this.titleText, bikeName);
        }
        // The included URL container runs its own bindings every pass.
        ViewDataBinding.executeBindingsOn(this.actionsInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked only when this binding's own mask is clear, since any set bit
        // already answers true.
        if (this.actionsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone still matches the mask of 10, so the bike views are refreshed.
            this.mDirtyFlags = 8;
        }
        // Invalidating the include as well means a full refresh rebuilds both layouts in one pass.
        this.actionsInclude.invalidateAll();
        requestRebind();
    }

    @Override // com.privalio.binding.FragmentInviteFriendBinding
    public void setBike(Bike bike) {
        this.bike = bike;
        synchronized (this) {
            // Bit 2 makes the next pass reload the bike's name and image.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override // com.privalio.binding.FragmentInviteFriendBinding
    public void setViewModel(BikeDetailsView viewModel) {
        // Stores the view model without setting a flag or asking for a rebind; no binding reads
        // it.
        this.viewModel = viewModel;
    }

    static {
        // Thirteen slots; the URL container is included under view 1 and lands in slot 4.
        ViewDataBinding.IncludedLayouts includeViewBinding = new ViewDataBinding.IncludedLayouts(13);
        includeBinding = includeViewBinding;
        // View 1 is the share layout, and its include occupies slot 4, the index the constructor
        // casts to SettingsCardBinding.
        includeViewBinding.setIncludes(1, new String[]{"layout_invite_url_container"}, new int[]{4}, new int[]{R.layout.layout_invite_url_container});
        SparseIntArray sparseIntArray = new SparseIntArray();
        idMap = sparseIntArray;
        // Views located by id. Their slot numbers 5 to 12 must match the indexes the constructor
        // reads.
        sparseIntArray.put(R.id.main, 5);
        idMap.put(R.id.inviteFriendTitleTextView, 6);
        idMap.put(R.id.inviteFriendTopCard, 7);
        idMap.put(R.id.bullet2Text, 8);
        idMap.put(R.id.bullet3Text, 9);
        idMap.put(R.id.blankView, 10);
        idMap.put(R.id.coloredView, 11);
        idMap.put(R.id.bikeImageHolderCardView, 12);
    }

    private FragmentInviteFriendBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The slot order decides which view fills each parent parameter, so any change to idMap
        // must move these indexes with it. For instance, slot 8, mapped to bullet2Text, becomes
        // subtitleText.
        super(bindingComponent, view, 1, (CardView) objArr[12], (AppCompatImageView) objArr[2], (AppCompatTextView) objArr[3], (View) objArr[10], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[9], (View) objArr[11], (ConstraintLayout) objArr[1], (AppCompatTextView) objArr[6], (CardView) objArr[7], (SettingsCardBinding) objArr[4], (ConstraintLayout) objArr[5]);
        // Every bit stays set until invalidateAll below narrows the mask to 8.
        this.mDirtyFlags = -1;
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.shareLayout.setTag(null);
        // Registers the include as a child binding, so it follows this binding's rebinds.
        setContainedBinding(this.actionsInclude);
        // The root is slot 0 but is only kept here, not in the parent class.
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public FragmentInviteFriendBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Thirteen slots are needed to cover the highest index used, 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includeBinding, idMap));
    }
}
