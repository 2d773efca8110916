/*
 * Binds a bike-motor switch row. Each setter stores the checked flag, the label or the bike
 * status, marks its own dirty bit (0x1, 0x2 or 0x4) and requests a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views they affect: the
 * checked flag picks the bike icon and the status text colour, the status decides whether the
 * details section is shown, and the label fills the label text. A click on the container goes
 * through a ClickListener to onItemClick, which calls onFeaturesStart on the view model if one is
 * set.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.state.BikeStatus;
import com.privalio.bikes.presenter.contract.FeaturesCallback;

public class BikeMotorBinding extends SwitchRowBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView bikeCard;
    @NonNull
    private final AppCompatTextView bikeStatusText;
    @NonNull
    private final AppCompatImageView bikeIcon;
    @NonNull
    private final LinearLayout bikeDetailsLayout;
    @NonNull
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the switch is found by its id, at index 6 of the seven-slot array; the views at the
        // other indices are found through their binding tags, which the constructor clears
        // afterwards.
        BikeMotorBinding.sViewsWithIds.put(R.id.motorOnSwitch, 6);
    }

    public BikeMotorBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, BikeMotorBinding.sIncludes, BikeMotorBinding.sViewsWithIds));
    }

    private BikeMotorBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The superclass receives the label text (index 2), the switch (6) and the container frame
        // (3); each cast must match the view at that index or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (SwitchCompat) bindings[6], (FrameLayout) bindings[3]);
        // -1 marks every bit dirty, but invalidateAll at the end of the constructor replaces it
        // with the single full-refresh bit 0x10.
        this.mDirtyFlags = -1L;
        (this.bikeCard = (CardView) bindings[0]).setTag(null);
        (this.bikeStatusText = (AppCompatTextView) bindings[1]).setTag(null);
        (this.bikeIcon = (AppCompatImageView) bindings[4]).setTag(null);
        (this.bikeDetailsLayout = (LinearLayout) bindings[5]).setTag(null);
        this.labelText.setTag(null);
        this.container.setTag(null);
        this.setRootTag(root);
        // The ClickListener calls back onItemClick with id 1; onItemClick ignores the index, so
        // this binding has a single click action.
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setSettingItem(@Nullable final BikeStatus mSettingItem) {
        this.mSettingItem = mSettingItem;
        // The field is written before the lock is taken; the lock guards only the flag word, which
        // executeBindings swaps out under the same lock.
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Observers are told of the property's numeric id, and requestRebind defers the actual
        // view update to executeBindings.
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable final Boolean checked) {
        this.mIsChecked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable final String mLabel) {
        this.mLabel = mLabel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int index, @NonNull final View view) {
        // The view model is read into a local once, so the null check and the call use the same
        // reference even if the field is reassigned meanwhile.
        final FeaturesCallback mViewModel = this.mViewModel;
        boolean hasViewModel = false;
        if (mViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            mViewModel.onFeaturesStart();
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Taking and zeroing the flags in one locked step means a setter that runs during binding
        // sets its bit for the next pass instead of losing it.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Drawable drawable = null;
        final Boolean mIsChecked = this.mIsChecked;
        final String mLabel = this.mLabel;
        final BikeStatus mSettingItem = this.mSettingItem;
        // 0x11 combines the checked bit with the full-refresh bit 0x10 that invalidateAll sets, so
        // the icon and colour are recomputed on either.
        final long checkedFlags = mDirtyFlags & 0x11L;
        int detailsVisibility = 0;
        int statusTextColor;
        if (checkedFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset checked value shows the off
            // icon and the inactive colour.
            final boolean safeUnbox = ViewDataBinding.safeUnbox(mIsChecked);
            if (checkedFlags != 0L) {
                if (safeUnbox) {
                    mDirtyFlags |= 0x40L | 1024L;
                } else {
                    mDirtyFlags |= 0x20L | 512L;
                }
            }
            // Example: checked true gives ic_bike_on and the dark colour; false or null gives
            // ic_bike_off and inActiveLockColor.
            drawable = AppCompatResources.getDrawable(this.bikeIcon.getContext(), safeUnbox ? R.drawable.ic_bike_on : R.drawable.ic_bike_off);
            if (safeUnbox) {
                statusTextColor = ViewDataBinding.getColorFromResource(this.bikeStatusText, R.color.dark);
            } else {
                statusTextColor = ViewDataBinding.getColorFromResource(this.bikeStatusText, R.color.inActiveLockColor);
            }
        } else {
            // This 0, like the null drawable, is never applied, because the apply step below tests
            // the same 0x11 mask.
            statusTextColor = 0;
        }
        final long statusFlags = mDirtyFlags & 0x14L;
        boolean showDetails = true;
        boolean notSwitchedOn;
        if (statusFlags != 0L) {
            // The enum is compared by reference, so a null status also counts as not SwitchedOn.
            notSwitchedOn = mSettingItem != BikeStatus.SwitchedOn;
            if (statusFlags != 0L) {
                if (notSwitchedOn) {
                    // 0x1000 records the not-SwitchedOn branch in the local copy; the SwitchedOff
                    // test below is evaluated only when it is set.
                    mDirtyFlags |= 0x1000L;
                } else {
                    mDirtyFlags |= 0x800L;
                }
            }
        } else {
            notSwitchedOn = false;
        }
        // Only evaluated when the status is not SwitchedOn
        final boolean notSwitchedOff = (mDirtyFlags & 0x1000L) != 0L && mSettingItem != BikeStatus.SwitchedOff;
        // showDetails starts true and is replaced when the status changes; it stays true only when
        // the status is neither SwitchedOn nor SwitchedOff. The section
        // is set to GONE (8) only if showDetails ends false.
        final long visibilityFlags = mDirtyFlags & 0x14L;
        if (visibilityFlags != 0L) {
            // Traced: SwitchedOn leaves 0x1000 unset, so notSwitchedOff is false; SwitchedOff
            // makes it false directly; null or any other status gives true && true, and
            // detailsVisibility keeps 0, which is View.VISIBLE.
            showDetails = notSwitchedOn && notSwitchedOff;
            if (visibilityFlags != 0L) {
                mDirtyFlags |= showDetails ? 256L : 128L;
            }
            if (!showDetails) {
                detailsVisibility = 8;
            }
        }
        // Each apply block tests its own input bit plus 0x10, so a full invalidation refreshes
        // every view while a single setter touches only its own views.
        if ((mDirtyFlags & 0x11L) != 0x0L) {
            this.bikeStatusText.setTextColor(statusTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.bikeIcon, drawable);
        }
        if ((mDirtyFlags & 0x14L) != 0x0L) {
            this.bikeDetailsLayout.setVisibility(detailsVisibility);
        }
        if ((mDirtyFlags & 0x12L) != 0x0L) {
            TextViewBindingAdapter.setText(this.labelText, mLabel);
        }
        // The listener is attached only on a full refresh, since mCallback1 is final and never
        // changes after construction.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            this.container.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the full-refresh bit after invalidateAll, means
            // executeBindings has not yet consumed it.
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 16 rather than OR-ing drops the individual bits, which loses nothing
            // because every apply mask includes 0x10.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }
}
