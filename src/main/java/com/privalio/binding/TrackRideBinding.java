package com.privalio.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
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
 * Data binding for the ride-in-progress screen. The tracking, paused and completed flags drive
 * visibility of the buttons and panels. Four ClickListener source ids route the buttons to
 * RideScreenListener.
 */
public class TrackRideBinding extends FragmentRideInProgressBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray includedViewIds;
    static {
        // There are 18 slots. The information text and floater card includes sit under slot 1 as
        // slots 10 and 11, and slots 12 to 17 are id-only views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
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
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener pauseClickListener;
    private final View.OnClickListener stopClickListener;
    private final View.OnClickListener startClickListener;
    private final View.OnClickListener shareClickListener;

    public TrackRideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, includedViewIds));
    }
    private TrackRideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (CardView) bindings[15]
            , (AppCompatTextView) bindings[2]
            , (TextView) bindings[5]
            , (AutoResizeTextView) bindings[9]
            , (ActionSheetBinding) bindings[11]
            , (InformationTextBinding) bindings[10]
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
            );
        this.pausedTitleView.setTag(null);
        this.subtitleView.setTag(null);
        this.startButton.setTag(null);
        setContainedBinding(this.mboundView42);
        setContainedBinding(this.mboundView41);
        this.statusView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pauseButton.setTag(null);
        this.shareButton.setTag(null);
        this.mboundView3.setTag(null);
        this.stopButton.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        pauseClickListener = new ClickListener(this, 2);
        stopClickListener = new ClickListener(this, 3);
        startClickListener = new ClickListener(this, 4);
        shareClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-rebind bit, and every test mask in executeBindings includes
                // it.
                mDirtyFlags = 0x1000L;
        }
        mboundView41.invalidateAll();
        mboundView42.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView42.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPaused(boolean Paused) {
        this.mPaused = Paused;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setDistanceText(@Nullable String DistanceText) {
        this.mDistanceText = DistanceText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setDurationText(@Nullable String DurationText) {
        this.mDurationText = DurationText;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setStatusText(@Nullable String StatusText) {
        this.mStatusText = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setTracking(boolean Tracking) {
        this.mTracking = Tracking;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setTimerText(@Nullable String TimerText) {
        this.mTimerText = TimerText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setCompleted(boolean Completed) {
        this.mCompleted = Completed;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(229);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable RideScreenListener ActionHandler) {
        this.mActionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        RideScreenListener actionHandler = mActionHandler;
        boolean actionHandlerJavaLangObjectNull = false;

        // Source ids map share to onShowLoading, pause to onShowContent, stop to onShowError and
        // start to onRetry. An unknown id, or a null handler, does nothing.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean tracking = mTracking;
        String titleText = mTitleText;
        String statusText = mStatusText;
        boolean paused = mPaused;
        boolean completed = mCompleted;
        Drawable trackingIcPaagPauseIcPaagGraphicTracking = null;
        String durationText = mDurationText;
        String timerText = mTimerText;
        String distanceText = mDistanceText;
        String subtitle = mSubtitle;
        int pausedVisibleGone = 0;
        int pausedGoneVisible = 0;
        int completedGoneVisible = 0;
        int completedVisibleGone = 0;
        int trackingOrPausedVisibleGone = 0;
        int trackingOrPausedGoneVisible = 0;

        // 0x1024 means full rebind, tracking (0x4) or paused (0x20), because tracking-or-paused
        // needs both inputs. The branch bits ORed in (0x80000 and up) only gate the later paused
        // block.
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
            // The drawable depends only on tracking: the pause icon while tracking, the tracking
            // graphic otherwise. A change to paused alone keeps it unchanged.
            if ((dirtyFlags & 0x1004L) != 0) {
                trackingIcPaagPauseIcPaagGraphicTracking = AppCompatResources.getDrawable(this.mboundView3.getContext(),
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
            completedGoneVisible = completed ? View.GONE : View.VISIBLE;
            completedVisibleGone = completed ? View.VISIBLE : View.GONE;
        }
        // This runs only when tracking was false (0x80000) and paused is dirty. It re-sets branch
        // bits that nothing later reads, so view output depends on the blocks above.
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
            this.pausedTitleView.setVisibility(pausedVisibleGone);
            // Paused shows the paused title and the auto-pause tip include, and hides the icon
            // view mboundView3. Those views are toggled as a pair.
            this.mboundView41.getRoot().setVisibility(pausedVisibleGone);
            this.mboundView3.setVisibility(pausedGoneVisible);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            this.startButton.setOnClickListener(this.startClickListener);
            this.mboundView41.setSubtitle(this.getRoot().getResources().getString(com.privalio.axa.R.string.track_ride_auto_pause_tip));
            this.pauseButton.setOnClickListener(this.pauseClickListener);
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.stopButton.setOnClickListener(this.stopClickListener);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            // start and stop are mutually exclusive. Completed shows start and hides stop.
            this.startButton.setVisibility(completedVisibleGone);
            this.stopButton.setVisibility(completedGoneVisible);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            this.mboundView42.setSecondaryText(distanceText);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.mboundView42.setSubtitle(timerText);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            this.mboundView42.setPrimaryText(titleText);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            this.mboundView42.setTitle(durationText);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, statusText);
        }
        if ((dirtyFlags & 0x1024L) != 0) {
            this.pauseButton.setVisibility(trackingOrPausedGoneVisible);
            this.shareButton.setVisibility(trackingOrPausedVisibleGone);
        }
        // setImageDrawable runs only when the drawable was computed in this pass, since it is null
        // otherwise.
        if ((dirtyFlags & 0x1004L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, trackingIcPaagPauseIcPaagGraphicTracking);
        }
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView42);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
