/*
 * Binds a battery state model and four text values onto a battery details screen, and pushes each
 * change to the views on the next binding pass. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock, notifies observers and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. Bit 0x80 stands
 * for a full refresh, and the constructor's invalidateAll sets it so the first pass fills every
 * view. The battery model feeds both progress bars and two texts, while each string setter feeds
 * exactly one text view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.view.BatteryView;
import com.github.mikephil.charting.charts.BarChart;

public class BatteryStatusBindingImpl extends BatteryDetailsFragmentBinding {

    /**
     * Null because this layout has no included layouts; it is passed through to mapBindings
     * unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 26 of the bindings array, for views that are only looked up by
     * id and carry no bound expression.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Pending-change bits: 0x1 battery state, 0x2 status, 0x8 range, 0x10 last updated, 0x40 time
     * remaining, 0x80 full refresh. It starts as all ones, but the constructor's invalidateAll
     * replaces that with 0x80.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.batteryDetailsCardview, 11);
        sViewsWithIds.put(R.id.batteryDetails, 12);
        sViewsWithIds.put(R.id.usageText, 13);
        sViewsWithIds.put(R.id.batteryGraphCardview, 14);
        sViewsWithIds.put(R.id.batteryGraph, 15);
        sViewsWithIds.put(R.id.statisticDetailsBarChart, 16);
        sViewsWithIds.put(R.id.bikingParentViewCardview, 17);
        sViewsWithIds.put(R.id.bikingParentView, 18);
        sViewsWithIds.put(R.id.bikingView, 19);
        sViewsWithIds.put(R.id.bikingText, 20);
        sViewsWithIds.put(R.id.idleView, 21);
        sViewsWithIds.put(R.id.idleText, 22);
        sViewsWithIds.put(R.id.chargingView, 23);
        sViewsWithIds.put(R.id.chargingText, 24);
        sViewsWithIds.put(R.id.batteryDetailsView, 25);
        sViewsWithIds.put(R.id.batteryDetailsText, 26);
    }

    public BatteryStatusBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 27 slots for view indices 0 to 26. Slot 0 is the root, slots 1 to 8 are views
        // bound to expressions, and the rest come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private BatteryStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (ConstraintLayout) bindings[12]
                , (CardView) bindings[11]
                , (AppCompatTextView) bindings[26]
                , (CardView) bindings[25]
                , (FrameLayout) bindings[15]
                , (CardView) bindings[14]
                , (ProgressBar) bindings[3]
                , (ProgressBar) bindings[4]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[18]
                , (CardView) bindings[17]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[6]
                , (ConstraintLayout) bindings[19]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[8]
                , (ConstraintLayout) bindings[23]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[7]
                , (ConstraintLayout) bindings[21]
                , (ConstraintLayout) bindings[9]
                , (BarChart) bindings[16]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[13]
        );
        // Once mapBindings has placed the bound views in the array, the tag each one carried for
        // lookup is cleared.
        this.chargeText.setTag(null);
        this.leftProgress.setTag(null);
        this.rightProgress.setTag(null);
        this.rangeText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.levelText.setTag(null);
        this.distanceText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get values even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void setRange(@Nullable String Range) {
        this.mRange = Range;
        // Setters may run on any thread. The lock keeps this bit update from racing
        // executeBindings, which reads and clears the flags under the same lock.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setBatteryState(@Nullable CTCurrentBatteryStateModel mBatteryState) {
        // Bit 0x1 alone triggers the battery branch in executeBindings, which refreshes both
        // progress bars, rangeText and statusText.
        this.mBatteryState = mBatteryState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setBike(@Nullable Bike bike) {

    }

    @Override
    public void setLastUpdated(@Nullable String mLastUpdated) {
        this.mLastUpdated = mLastUpdated;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setTimeRemaining(@Nullable String mTimeRemaining) {
        this.mTimeRemaining = mTimeRemaining;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setStatus(@Nullable String statusText) {
        // The status string ends up in distanceText, checked with mask 0x82. Likewise range goes
        // to chargeText (0x88), last updated to timeText (0x90) and time remaining to levelText
        // (0xc0).
        this.mStatus = statusText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setBikeInfo(@Nullable BatteryView mBikeInfo) {
        this.mBikeInfo = mBikeInfo;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the clear happen in one locked step. A setter that runs during this
        // pass therefore sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of values.
        CTCurrentBatteryStateModel mBatteryState = this.mBatteryState;
        String mStatus = this.mStatus;
        String mRange = this.mRange;
        String mLastUpdated = this.mLastUpdated;
        String mTimeRemaining = this.mTimeRemaining;

        Integer batteryStateRange = null;
        Integer batteryStatePercentage = null;
        boolean batteryStatePercentageMissing = false;
        boolean batteryStatePercentageKnown = false;
        boolean batteryStateHasRange = false;
        int rightProgressVisibility = 0;
        int leftProgressVisibility = 0;

        // Mask 0x81 means the battery state changed or a full refresh is pending. With a null
        // model everything falls back: there is no range text, the left bar is visible, progress
        // is 0, and rangeText shows the not-available string.
        if ((dirtyFlags & 0x81L) != 0) {
            Boolean batteryStateCharging = null;
            if (mBatteryState != null) {
                batteryStateRange = mBatteryState.getRange();
                batteryStateCharging = mBatteryState.isCharging();
                batteryStatePercentage = mBatteryState.getBatteryPercentage();
            }

            // safeUnbox turns null into 0 or false, so a missing range or charging flag behaves
            // like no range and not charging.
            int batteryStateRangeInt = ViewDataBinding.safeUnbox(batteryStateRange);
            boolean batteryStateChargingBoolean = ViewDataBinding.safeUnbox(batteryStateCharging);
            batteryStatePercentageMissing = batteryStatePercentage == null;
            batteryStatePercentageKnown = batteryStatePercentage != null;

            if ((dirtyFlags & 0x81L) != 0) {
                // Bits from 0x100 up exist only in this local copy and record which side of each
                // condition holds. Later lines test 0x2000 and 0x8000 to decide whether to build
                // the range and percentage strings.
                dirtyFlags |= (batteryStateChargingBoolean) ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x81L) != 0) {
                dirtyFlags |= (batteryStatePercentageMissing) ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x81L) != 0) {
                dirtyFlags |= (batteryStatePercentageKnown) ? 0x8000L : 0x4000L;
            }

            // A range of 0 counts as no range, the same as a null range.
            batteryStateHasRange = batteryStateRangeInt != 0;
            // the charging bar is shown while charging, the other one otherwise
            rightProgressVisibility = batteryStateChargingBoolean ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x81L) != 0) {
                dirtyFlags |= (batteryStateHasRange) ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x81L) != 0) {
                dirtyFlags |= (!batteryStateChargingBoolean) ? 0x200L : 0x100L;
            }
            // This mirrors rightProgressVisibility, so exactly one of the two bars is VISIBLE and
            // the other is GONE.
            leftProgressVisibility = !batteryStateChargingBoolean ? View.VISIBLE : View.GONE;
        }

        // Example: a range of 42 sets 0x2000, so rangeLeft is battery_detail_range_left formatted
        // with 42. A range of 0 or null sets 0x1000 instead, and rangeLeft stays null.
        String rangeLeft = ((dirtyFlags & 0x2000L) != 0) ? this.statusText.getResources().getString(R.string.battery_detail_range_left, batteryStateRange) : null;
        // The missing check guards the unboxing, so a null percentage gives progress 0 instead of
        // an exception.
        int batteryProgress = ((dirtyFlags & 0x81L) != 0 && !batteryStatePercentageMissing) ? batteryStatePercentage.intValue() : 0;
        // Example: a percentage of 80 gives "80%". A null percentage leaves 0x8000 unset, and the
        // text is replaced below.
        String percentageText = ((dirtyFlags & 0x8000L) != 0) ? batteryStatePercentage + "%" : null;
        String rangeLeftText;
        // When the battery state is not dirty these texts are never applied, so the nulls in the
        // else branch never reach a view.
        if ((dirtyFlags & 0x81L) != 0) {
            rangeLeftText = batteryStateHasRange ? rangeLeft : "";
            if (!batteryStatePercentageKnown) {
                percentageText = this.rangeText.getResources().getString(R.string.not_available);
            }
        } else {
            percentageText = null;
            rangeLeftText = null;
        }

        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.chargeText, mRange);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Both bars get the same progress, and only their visibility depends on charging.
            // Example: charging at 80 percent shows rightProgress at 80 and hides leftProgress.
            this.leftProgress.setProgress(batteryProgress);
            this.leftProgress.setVisibility(leftProgressVisibility);
            this.rightProgress.setProgress(batteryProgress);
            this.rightProgress.setVisibility(rightProgressVisibility);
            // rangeText shows the percentage or the not_available string, and statusText shows the
            // formatted range or an empty string.
            TextViewBindingAdapter.setText(this.rangeText, percentageText);
            TextViewBindingAdapter.setText(this.statusText, rangeLeftText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, mLastUpdated);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.levelText, mTimeRemaining);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, mStatus);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
