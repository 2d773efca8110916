/*
 * Binds the ride-in-progress layout to ride state kept in the base binding's fields. Each setter
 * stores a value, sets one bit in mDirtyFlags, notifies and requests a rebind. executeBindings
 * takes and clears the bits, turns three booleans into visibilities and an icon, and writes
 * strings into text views and the actionSheet include. Bit 0x1000 is the full-refresh bit and is
 * in every mask that writes a view, so invalidateAll rewrites everything. Button clicks go through
 * ClickListener into onItemClick, which dispatches on the source id to the RideScreenListener held
 * at click time.
 */
package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.listener.ClickListener;
import com.privalio.ride.viewmodel.RideScreenListener;
import com.lb.auto_fit_textview.AutoResizeTextView;

/**
 * Data binding for the ride-in-progress screen. The loading, active (auto-paused) and enabled
 * flags drive visibility of the confirm button and panels. Four ClickListener source ids route to
 * RideScreenListener; this layout wires only the stop id, on the confirm button.
 */
public class TrackRideBinding extends FragmentRideInProgressBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViewIds;
    static {
        // There are 19 slots. The information text and floater card includes sit under slot 1 as
        // slots 10 and 11, and slots 12 to 18 are id-only views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        // The container in slot 1 is passed to the base as a ConstraintLayout. Slot 11 is cast to
        // ActionSheetBinding and slot 10 to LayoutInformationTextBinding.
        includedLayouts.setIncludes(1, 
            new String[] {"layout_information_text", "layout_floater_card"},
            new int[] {10, 11},
            new int[] {com.privalio.axa.R.layout.layout_information_text,
                com.privalio.axa.R.layout.layout_floater_card});
        includedViewIds = new SparseIntArray();
        // This id comes from the app R class. It must resolve to the same title id used in
        // the layout, or slot 12 stays null.
        includedViewIds.put(com.privalio.axa.R.id.title, 12);
        includedViewIds.put(com.privalio.axa.R.id.stats, 13);
        includedViewIds.put(com.privalio.axa.R.id.shadow, 14);
        includedViewIds.put(com.privalio.axa.R.id.actionButtonsCard, 15);
        includedViewIds.put(com.privalio.axa.R.id.startAndPause, 16);
        includedViewIds.put(com.privalio.axa.R.id.stopAndConfirm, 17);
        // Slot 18 is the last id-only view and is cast to AppCompatButton in the constructor.
        includedViewIds.put(com.privalio.axa.R.id.confirm_button, 18);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener stopClickListener;

    public TrackRideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-entry array by slot from the inflated root. The private
        // constructor casts each entry, so a view of another type fails with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, includedViewIds));
    }
    private TrackRideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (CardView) bindings[15]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[5]
            , (AutoResizeTextView) bindings[9]
            , (ActionSheetBinding) bindings[11]
            , (LayoutInformationTextBinding) bindings[10]
            , (TextView) bindings[4]
            , (AutoResizeTextView) bindings[7]
            , (AutoResizeTextView) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[14]
            , (ConstraintLayout) bindings[16]
            , (CardView) bindings[13]
            , (ConstraintLayout) bindings[17]
            , (AutoResizeTextView) bindings[8]
            , (AppCompatTextView) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (AppCompatButton) bindings[18]
            );
        // Clears each bound view's layout tag left for mapBindings, while the two included
        // bindings are registered as children instead.
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setContainedBinding(this.actionSheet);
        setContainedBinding(this.infoRow);
        this.distanceText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.statusText.setTag(null);
        this.rideNameText.setTag(null);
        this.durationText.setTag(null);
        this.speedText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        stopClickListener = new ClickListener(this, 3);
        // Called last so every field is assigned before the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit and drops other pending bits, since that bit
                // alone makes every view-writing block run.
                mDirtyFlags = 0x1000L;
        }
        // Children keep their own dirty state and are invalidated separately.
        infoRow.invalidateAll();
        actionSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoRow.hasPendingBindings()) {
            return true;
        }
        if (actionSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setActive(boolean isActive) {
        // Bit 0x20 toggles label, the infoRow root and iconImage together.
        this.isActive = isActive;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setRideId(@Nullable String rideId) {
        // Bit 0x200 sends this value to actionSheet as its primary text.
        this.rideId = rideId;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setRideDuration(@Nullable String rideDuration) {
        // Bit 0x80 sends this value to actionSheet as its secondary text.
        this.rideDuration = rideDuration;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setRideDistance(@Nullable String rideDistance) {
        // Bit 0x10 writes this value into the distanceText view.
        this.rideDistance = rideDistance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setLoading(boolean isLoading) {
        // Bit 0x4 picks the icon drawable for iconImage.
        this.isLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setRideSpeed(@Nullable String rideSpeed) {
        // Bit 0x100 sends this value to actionSheet as its title.
        this.rideSpeed = rideSpeed;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setRideName(@Nullable String rideName) {
        // Bit 0x8 sends this value to actionSheet as its subtitle.
        this.rideName = rideName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean isEnabled) {
        // Bit 0x40 sets confirmButton visibility: GONE when true, VISIBLE when false.
        this.isEnabled = isEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setRideTime(@Nullable String rideTime) {
        // Bit 0x800 writes this value into timeText.
        this.rideTime = rideTime;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    @Override
    public void setRideScreenListener(@Nullable RideScreenListener rideScreenListener) {
        // No mask in executeBindings tests bit 0x400. The listener is not bound to any view and is
        // read only when a click arrives.
        this.rideScreenListener = rideScreenListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        RideScreenListener actionHandler = rideScreenListener;
        boolean actionHandlerJavaLangObjectNull = false;

        // Each case checks the copied listener for null, so a click before setRideScreenListener
        // is dropped. A source id outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.onShowLoading();
                }
                break;
            }
            case 2: {
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.onShowContent();
                }
                break;
            }
            case 3: {
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.onShowError();
                }
                break;
            }
            case 4: {
                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.onRetry();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears pending bits under the setters' lock. A setter running during this pass
        // leaves its bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean tracking = isLoading;
        String titleText = rideName;
        String statusText = rideDistance;
        boolean paused = isActive;
        boolean completed = isEnabled;
        Drawable trackingIcPaagPauseIcPaagGraphicTracking = null;
        String durationText = rideDuration;
        String timerText = rideSpeed;
        String distanceText = rideId;
        String subtitle = rideTime;
        // The visibility defaults are 0, equal to View.VISIBLE. They reach views only under the
        // mask that also computes them.
        int pausedVisibleGone = 0;
        int pausedGoneVisible = 0;
        int completedGoneVisible = 0;
        int completedVisibleGone = 0;
        int trackingOrPausedVisibleGone = 0;
        int trackingOrPausedGoneVisible = 0;

        if ((dirtyFlags & 0x1024L) != 0) {
            if (tracking) {
                dirtyFlags |= 0x100000L;
            } else {
                dirtyFlags |= 0x80000L;
            }
            if ((dirtyFlags & 0x1004L) != 0) {
                if (tracking) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // Resolved through AppCompatResources with iconImage's context. For example,
            // setLoading(true) sets 0x4, 0x1004 matches, and iconImage gets ic_paag_pause, while
            // false gives ic_paag_graphic_tracking.
            if ((dirtyFlags & 0x1004L) != 0) {
                trackingIcPaagPauseIcPaagGraphicTracking = AppCompatResources.getDrawable(this.iconImage.getContext(),
                        tracking ? com.privalio.axa.R.drawable.ic_paag_pause
                        : com.privalio.axa.R.drawable.ic_paag_graphic_tracking);
            }
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            if (paused) {
                dirtyFlags |= 0x40000L;
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x20000L;
                dirtyFlags |= 0x2000000L;
            }
            // Example: setActive(true) gives pausedVisibleGone VISIBLE and pausedGoneVisible GONE,
            // and false swaps them.
            pausedVisibleGone = paused ? View.VISIBLE : View.GONE;
            pausedGoneVisible = paused ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            if (completed) {
                dirtyFlags |= 0x400000L;
                dirtyFlags |= 0x10000000L;
            } else {
                dirtyFlags |= 0x200000L;
                dirtyFlags |= 0x8000000L;
            }
            // Example: setEnabled(true) sets 0x40, mask 0x1040 matches, and completedGoneVisible
            // becomes GONE for the confirm button below.
            completedGoneVisible = completed ? View.GONE : View.VISIBLE;
            completedVisibleGone = completed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x80000L) != 0 && (dirtyFlags & 0x1020L) != 0) {
            if (paused) {
                dirtyFlags |= 0x40000L;
                dirtyFlags |= 0x4000000L;
            } else {
                dirtyFlags |= 0x20000L;
                dirtyFlags |= 0x2000000L;
            }
        }
        if ((dirtyFlags & 0x1024L) != 0) {
            // tracking ? true : paused
            boolean trackingOrPaused = tracking || paused;
            if (trackingOrPaused) {
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x8000L;
            }
            trackingOrPausedVisibleGone = trackingOrPaused ? View.VISIBLE : View.GONE;
            trackingOrPausedGoneVisible = !trackingOrPaused ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x1020L) != 0) {
            this.label.setVisibility(pausedVisibleGone);
            // Paused shows the paused title and the auto-pause tip include, and hides the icon
            // view iconImage. Those views are toggled as a pair.
            this.infoRow.getRoot().setVisibility(pausedVisibleGone);
            this.iconImage.setVisibility(pausedGoneVisible);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            TextViewBindingAdapter.setText(this.timeText, subtitle);
        }
        // Only the full-refresh bit reaches here, so the auto-pause tip string and the confirm
        // button's click listener are set once per invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.infoRow.setInformation(this.getRoot().getResources().getString(com.privalio.axa.R.string.track_ride_auto_pause_tip));
            this.confirmButton.setOnClickListener(this.stopClickListener);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // The enabled (paused) state hides the confirm button.
            this.confirmButton.setVisibility(completedGoneVisible);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // Values reach the action sheet through its setters and show once the child is flushed
            // at the end of this method.
            this.actionSheet.setPrimaryText(distanceText);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.actionSheet.setTitle(timerText);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            this.actionSheet.setSubtitle(titleText);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            this.actionSheet.setSecondaryText(durationText);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            TextViewBindingAdapter.setText(this.distanceText, statusText);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, trackingIcPaagPauseIcPaagGraphicTracking);
        }
        // Children are flushed last so they render the values pushed in this pass.
        executeBindingsOn(infoRow);
        executeBindingsOn(actionSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
