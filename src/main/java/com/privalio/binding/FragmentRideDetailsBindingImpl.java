/*
 * Binds the ride details layout, which has nine included bindings for statistics, labels, the
 * warning and the action sheet, plus mapped views for cards, dividers and placeholders.
 * executeBindings takes the dirty bits, derives visibilities from warningVisible, from loading and
 * from whether elevation is null, pushes changed texts into the includes, and then flushes them.
 * Two ClickListener objects, numbered 1 and 2, route clicks on batteryContainer and on the warning
 * include's root to the RideListActions presenter. hasPendingBindings and invalidateAll visit the
 * same includes that executeBindings flushes.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.listener.ClickListener;
import com.privalio.ridedashboard.view.RideListActions;
import com.mapbox.mapboxsdk.maps.MapView;

/**
 * Binds the ride-summary layout: ride statistics, a map card, a warning card and a floater card.
 * Each setter sets one bit in mDirtyFlags, and executeBindings pushes only the fields whose bit,
 * or the full-rebind bit 16384, is set.
 */
public class FragmentRideDetailsBindingImpl extends FragmentRideDetailsBinding implements ClickListener.ClickCallback {

    /**
     * Maps parent slots that hold include tags to the slots that receive the included bindings. It
     * is read once by mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Guarded by this object's lock in the setters, executeBindings, hasPendingBindings and
     * invalidateAll. The value fields themselves are read outside the lock.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    /**
     * The five TextViewTitleBinding fields are the stat boxes in slots 15 to 19. Each gets a fixed
     * title on a full rebind and a subtitle from a setter.
     */
    private final TextViewTitleBinding averageSpeedStats;
    /**
     * Holds slot 14, the label include under headerLayout. Its root is hidden or shown together
     * with cardView.
     */
    private final TitleTextBinding averageSpeedText;
    private final TextViewTitleBinding distanceStats;
    private final TextViewTitleBinding totalTimeStats;
    private final TextViewTitleBinding ridingTimeStats;
    private final LinearLayout statsContainer;
    private final TextViewTitleBinding elevationStats;
    /**
     * Holds slot 11. executeBindings always gives it the opposite visibility of the elevation box.
     */
    private final View mapDivider;
    /**
     * Holds slot 4, the parent of the warning include. Only its tag is cleared, and it has no
     * expression of its own.
     */
    private final LinearLayoutCompat mapPlaceholder;
    private final TitleTextBinding noMapText;
    private final ConstraintLayout headerLayout;
    private final LinearLayout statsBox;
    private final LinearLayout statsRow;
    /**
     * Both listeners are created once in the constructor and attached on a full rebind: the
     * warning one to the warning root, the dismiss one to batteryContainer.
     */
    private final View.OnClickListener warningClickListener;
    private final View.OnClickListener dismissClickListener;
    /**
     * Holds slot 24, the same view that the base constructor receives as frameLayout.
     */
    private final FrameLayout batteryContainer;


    static {
        // There are 25 slots, index 0 to 24; mapBindings fills one object per slot, either a view
        // or an included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                25);
        // Each call takes the parent slot, the include layout names, the slots that receive their
        // bindings, and the layout ids. For example, slot 1 holds the floater card, whose binding
        // goes to slot 20.
        sIncludes.setIncludes(
                1,
                new String[]{"layout_floater_card"},
                new int[]{20},
                new int[]{R.layout.layout_floater_card});
        sIncludes.setIncludes(
                4,
                new String[]{"layout_warning_ride"},
                new int[]{12},
                new int[]{R.layout.layout_warning_ride});
        sIncludes.setIncludes(
                5,
                new String[]{"layout_text_label"},
                new int[]{14},
                new int[]{R.layout.layout_text_label});
        sIncludes.setIncludes(
                6,
                new String[]{"layout_text_label"},
                new int[]{13},
                new int[]{R.layout.layout_text_label});
        sIncludes.setIncludes(
                8,
                new String[]{"layout_stats_box"},
                new int[]{15},
                new int[]{R.layout.layout_stats_box});
        sIncludes.setIncludes(
                9,
                new String[]{"layout_stats_box", "layout_stats_box"},
                new int[]{16, 17},
                new int[]{R.layout.layout_stats_box, R.layout.layout_stats_box});
        sIncludes.setIncludes(
                10,
                new String[]{"layout_stats_box", "layout_stats_box"},
                new int[]{18, 19},
                new int[]{R.layout.layout_stats_box, R.layout.layout_stats_box});
        // These views have ids but no binding expressions; they are mapped only so that they get a
        // slot (21 to 24).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(
                R.id.mainLayout,
                21);
        sViewsWithIds.put(
                R.id.rideSummaryDateText,
                22);
        sViewsWithIds.put(
                R.id.mapRide,
                23);
        sViewsWithIds.put(
                R.id.batteryContainer,
                24);
    }


    /**
     * The third argument must match the slot count above. A smaller number would leave high slots
     * such as 24 out of the array, and the casts below would fail.
     */
    public FragmentRideDetailsBindingImpl(final DataBindingComponent component, final View root) {
        this(
                component, root,
                ViewDataBinding.mapBindings(
                        component, root, 25, sIncludes,
                        sViewsWithIds
                )
        );
    }


    private FragmentRideDetailsBindingImpl(final DataBindingComponent component,
                                final View root,
                                final Object[] bindings) {
        // The value 2 is passed through as the local field count. The slot order here has to match
        // the parameter order of FragmentRideDetailsBinding, since every cast is by position.
        super(
                component, root, 2,
                (FrameLayout) bindings[24],
                (AppCompatTextView) bindings[2],
                (ActionSheetBinding) bindings[20],
                (ConstraintLayout) bindings[1],
                (ScrollView) bindings[21],
                (MapView) bindings[23],
                (CardView) bindings[7],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[22],
                (IconTextBinding) bindings[12],
                (CardView) bindings[6]
        );
        // The value -1 marks everything dirty until invalidateAll below replaces it with the
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        // Local final fields can be assigned only after super returns, so the local views are read
        // from the array here.
        this.batteryContainer = (FrameLayout) bindings[24];
        this.batteryContainer.setTag(null);
        // Included bindings are registered so that they take this binding's lifecycle owner and
        // rebind with it.
        setContainedBinding(this.actionSheet);
        this.titleView.setTag(null);
        this.cardView.setTag(null);
        // Slot 0 is the root view, and only its tag is cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statsContainer = (LinearLayout) bindings[10];
        this.statsContainer.setTag(null);
        // Slots 18 and 19 come from the include under slot 10, elevation first and average speed
        // second, in the order sIncludes gives them.
        this.elevationStats = (TextViewTitleBinding) bindings[18];
        setContainedBinding(this.elevationStats);
        this.averageSpeedStats = (TextViewTitleBinding) bindings[19];
        setContainedBinding(this.averageSpeedStats);
        this.mapDivider = (View) bindings[11];
        this.mapDivider.setTag(null);
        this.mapPlaceholder = (LinearLayoutCompat) bindings[4];
        this.mapPlaceholder.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[5];
        this.headerLayout.setTag(null);
        this.averageSpeedText = (TitleTextBinding) bindings[14];
        setContainedBinding(this.averageSpeedText);
        this.noMapText = (TitleTextBinding) bindings[13];
        setContainedBinding(this.noMapText);
        this.statsBox = (LinearLayout) bindings[8];
        this.statsBox.setTag(null);
        // Slots 15, 16 and 17 hold the distance, total time and riding time boxes.
        this.distanceStats = (TextViewTitleBinding) bindings[15];
        setContainedBinding(this.distanceStats);
        this.statsRow = (LinearLayout) bindings[9];
        this.statsRow.setTag(null);
        this.totalTimeStats = (TextViewTitleBinding) bindings[16];
        setContainedBinding(this.totalTimeStats);
        this.ridingTimeStats = (TextViewTitleBinding) bindings[17];
        setContainedBinding(this.ridingTimeStats);
        this.durationView.setTag(null);
        setContainedBinding(this.warning);
        this.footerCard.setTag(null);
        // This must run after all views are mapped and before the first invalidateAll, so that the
        // root carries this binding.
        setRootTag(root);
        // The ids 1 and 2 are the case labels in onItemClick. Changing one here without changing
        // the switch sends the click to the other action.
        this.dismissClickListener = new ClickListener(
                this,
                1);
        this.warningClickListener = new ClickListener(
                this,
                2);
        // Runs after both listeners exist, since the full-rebind branch of the first pass attaches
        // them.
        invalidateAll();
    }


    /**
     * All setters follow one pattern: store the value, set its bit under the lock that
     * executeBindings also takes, notify, then schedule a rebind. Bits in use are 4, 8, 32, 64,
     * 128, 256, 512, 1024, 2048, 4096 and 8192.
     */
    @Override
    public void setStartTime(final String ridingTime) {
        // Bit 64 is tested with mask 16448 and updates ridingTimeStats.
        this.mStartTime = ridingTime;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setAverageSpeed(final String mAverageSpeed) {
        // Bit 8192 is tested with mask 24576 and updates averageSpeedStats.
        this.mAverageSpeed = mAverageSpeed;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setDuration(final String mDuration) {
        // Bit 1024 is tested with mask 17408 and updates averageSpeedText.
        this.mDuration = mDuration;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setDistance(final String mDistance) {
        // Bit 128 is tested with mask 16512 and updates distanceStats.
        this.mDistance = mDistance;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setRideTitle(final String title) {
        // Bit 8 is tested with mask 16392 and updates the actionSheet title.
        this.mRideTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setEndAddress(final String elevation) {
        // Bit 2048 is tested with mask 18432. Besides the text, it also drives the elevation box
        // and divider visibility, since those depend on null.
        this.mEndAddress = elevation;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setStartAddress(final String startAddress) {
        // Bit 256 is tested with mask 16640 and updates durationView.
        this.mStartAddress = startAddress;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    public void setVisible(final boolean warningVisible) {
        // Bit 4 is tested with mask 16388 and switches cardView, the averageSpeedText root and
        // footerCard.
        this.mVisible = warningVisible;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setLoading(final boolean loading) {
        // Bit 32 is tested with mask 16416 and switches the warning include's root.
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    public void setEndTime(final String totalTime) {
        // Bit 512 is tested with mask 16896 and updates totalTimeStats.
        this.mEndTime = totalTime;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }

    @Override
    public void setRideModel(final RideListActions presenter) {
        // Bit 4096 appears in no mask in executeBindings. The presenter is read only at click
        // time, in onItemClick.
        this.mRideModel = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }


    /**
     * Clicks that arrive before setRideModel, or after it is set to null, are dropped without
     * error.
     */
    @Override
    public final void onItemClick(final int arg0, final View arg1) {
        // The numbers come from the ClickListener objects built in the constructor: 1 is
        // batteryContainer and 2 is the warning root. Any other number matches no case and does
        // nothing.
        switch (arg0) {
            case 1: {
                // The field is read once into a local, so the null check and the call see the same
                // presenter.
                final RideListActions javaLangObjectNull2 = this.mRideModel;
                final boolean javaLangObjectNotNull2 = javaLangObjectNull2 != null;
                if (javaLangObjectNotNull2) {
                    javaLangObjectNull2.onReset();
                }
                return;
            }
            case 2: {
                final RideListActions javaLangObjectNull = this.mRideModel;
                final boolean javaLangObjectNotNull = javaLangObjectNull != null;
                if (javaLangObjectNotNull) {
                    javaLangObjectNull.onRefresh();
                }
                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // This takes a snapshot of the flags and clears them under the lock. A setter that runs
        // during the rebind then sets a fresh bit and schedules another pass instead of being
        // lost.
        long dirtyFlags;
        String totalTime;
        int elevationVisible;
        String elevation;
        boolean warningVisible;
        String mAverageSpeed;
        String ridingTime;
        int mapDividerVisible;
        String title;
        boolean loading;
        String startAddress;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read once into locals, so one pass uses consistent values even if a setter
        // runs on another thread.
        warningVisible = this.mVisible;
        title = this.mRideTitle;
        loading = this.mLoading;
        ridingTime = this.mStartTime;
        String mDistance = this.mDistance;
        startAddress = this.mStartAddress;
        totalTime = this.mEndTime;
        String mDuration = this.mDuration;
        elevation = this.mEndAddress;
        mAverageSpeed = this.mAverageSpeed;
        // 16388 = 16384 | 4, so the warning visibility is computed on a full rebind or when
        // warningVisible changes.
        long dirtyFlagsB = dirtyFlags & 16388L;
        long nullDirtyFlagsF;
        int visibilityD;
        int windWarningVisible;
        // Example with warningVisible true: visibilityD is 0, so footerCard shows, and
        // windWarningVisible is 8, so cardView and the averageSpeedText root hide. With false,
        // each view gets the opposite value.
        if (dirtyFlagsB != 0L) {
            // The inner test repeats the outer one. The extra bits are ORed only into the local
            // copy, and no mask below reads them.
            if (dirtyFlagsB != 0L) {
                if (warningVisible) {
                    dirtyFlags |= 262144L;
                    nullDirtyFlagsF = 16777216L;
                    dirtyFlags |= nullDirtyFlagsF;
                } else {
                    dirtyFlags |= 131072L;
                    nullDirtyFlagsF = 8388608L;
                    dirtyFlags |= nullDirtyFlagsF;
                }
            }

            // Visibility values: 0 is View.VISIBLE and 8 is View.GONE. The warning card and the
            // map card are shown in opposition.
            if (warningVisible) {
                visibilityD = 0;
            } else {
                visibilityD = 8;
            }

            if (warningVisible) {
                windWarningVisible = 8;
            } else {
                windWarningVisible = 0;
            }
        } else {
            // These defaults are never applied, because the matching setVisibility block uses the
            // same mask.
            windWarningVisible = 0;
            visibilityD = 0;
        }

        // 16416 = 16384 | 32, covering a full rebind or a loading change.
        long dirtyFlagsH = dirtyFlags & 16416L;
        int mapPlaceholderVisible;
        // Example: loading true gives 0, which shows the warning include's root at the end of the
        // pass; loading false gives 8 and hides it.
        if (dirtyFlagsH != 0L) {
            if (dirtyFlagsH != 0L) {
                if (loading) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }

            if (loading) {
                mapPlaceholderVisible = 0;
            } else {
                mapPlaceholderVisible = 8;
            }
        } else {
            mapPlaceholderVisible = 0;
        }

        // 18432 = 16384 | 2048, covering a full rebind or an elevation change. A null elevation
        // counts as missing; an empty string does not.
        long dirtyFlagsI = dirtyFlags & 18432L;
        // Example: elevation "12 m" makes dirtyFlagsJ false, which gives elevationVisible 0 and
        // mapDividerVisible 8. dirtyFlagsJ is true only for null.
        if (dirtyFlagsI != 0L) {
            boolean dirtyFlagsJ = elevation == null;
            if (dirtyFlagsI != 0L) {
                if (dirtyFlagsJ) {
                    dirtyFlags |= 1048576L;
                    nullDirtyFlagsF = 4194304L;
                    dirtyFlags |= nullDirtyFlagsF;
                } else {
                    dirtyFlags |= 524288L;
                    nullDirtyFlagsF = 2097152L;
                    dirtyFlags |= nullDirtyFlagsF;
                }
            }

            // without an elevation the elevation box is hidden and the divider shown
            if (dirtyFlagsJ) {
                elevationVisible = 8;
            } else {
                elevationVisible = 0;
            }

            if (dirtyFlagsJ) {
                mapDividerVisible = 0;
            } else {
                mapDividerVisible = 8;
            }
        } else {
            // These defaults are never applied, because the block under mask 18432 is skipped
            // whenever this branch runs.
            mapDividerVisible = 0;
            elevationVisible = 0;
        }

        // The masks are 24576 = 16384 | 8192 for averageSpeed, 16384 alone for one-time setup, and
        // 16448 = 16384 | 64 for ridingTime.
        long dirtyFlagsK = 24576L & dirtyFlags;
        long dirtyFlagsM = 16384L & dirtyFlags;
        long dirtyFlagsN = dirtyFlags & 16448L;
        // Listeners and resource strings do not depend on any variable, so they are set only on a
        // full rebind.
        if (dirtyFlagsM != 0L) {
            // Clicks on batteryContainer reach onReset through callback 1, and clicks on the
            // warning root reach onRefresh through callback 2.
            this.batteryContainer.setOnClickListener(this.dismissClickListener);
            // The actionSheet's loading is fixed at false here; mLoading never reaches it.
            this.actionSheet.setLoading(false);
            this.actionSheet.setSubtitle(getRoot().getResources().getString(R.string.dismiss));
            this.actionSheet.setSecondaryText(getRoot().getResources().getString(R.string.edit_ride_restricted_floatr_title));
            this.elevationStats.setTitle(getRoot().getResources().getString(R.string.track_ride_details_elevation));
            this.averageSpeedStats.setTitle(getRoot().getResources().getString(R.string.track_ride_average_speed));
            this.noMapText.setText(getRoot().getResources().getString(R.string.track_ride_no_map));
            this.distanceStats.setTitle(getRoot().getResources().getString(R.string.track_ride_summary_kilometers));
            this.totalTimeStats.setTitle(getRoot().getResources().getString(R.string.track_ride_details_total_time));
            this.ridingTimeStats.setTitle(getRoot().getResources().getString(R.string.track_ride_details_riding_time));
            this.warning.getRoot().setOnClickListener(this.warningClickListener);
        }

        // 16392 = 16384 | 8, the title bit.
        if ((dirtyFlags & 16392L) != 0L) {
            // A null title is passed through as it is.
            this.actionSheet.setTitle(title);
        }

        if ((dirtyFlags & 16388L) != 0L) {
            this.cardView.setVisibility(windWarningVisible);
            this.averageSpeedText.getRoot().setVisibility(windWarningVisible);
            this.footerCard.setVisibility(visibilityD);
        }

        if ((dirtyFlags & 18432L) != 0L) {
            this.elevationStats.getRoot().setVisibility(elevationVisible);
            // The subtitle is written even when elevation is null, while the box is hidden.
            this.elevationStats.setSubtitle(elevation);
            this.mapDivider.setVisibility(mapDividerVisible);
        }
        // Example: setAverageSpeed alone leaves 8192, and 8192 & 24576 is nonzero, so only this
        // subtitle changes and no visibility is touched.
        if (dirtyFlagsK != 0L) {
            this.averageSpeedStats.setSubtitle(mAverageSpeed);
        }
        // 17408 = 16384 | 1024, the duration bit. The duration text goes into averageSpeedText.
        if ((dirtyFlags & 17408L) != 0L) {
            this.averageSpeedText.setText(mDuration);
        }
        // Masks: 16512 for distance (128), 16896 for totalTime (512), 16640 for startAddress (256).
        // Each also includes the full-rebind bit.
        if ((dirtyFlags & 16512L) != 0L) {
            this.distanceStats.setSubtitle(mDistance);
        }
        if ((dirtyFlags & 16896L) != 0L) {
            this.totalTimeStats.setSubtitle(totalTime);
        }
        if (dirtyFlagsN != 0L) {
            this.ridingTimeStats.setSubtitle(ridingTime);
        }
        if ((dirtyFlags & 16640L) != 0L) {
            // TextViewBindingAdapter.setText compares the new value with the current text and
            // skips unchanged values.
            TextViewBindingAdapter.setText(this.durationView, startAddress);
        }
        if ((dirtyFlags & 16416L) != 0L) {
            // mapPlaceholderVisible is applied only here, under the same mask that computed it.
            this.warning.getRoot().setVisibility(mapPlaceholderVisible);
        }

        // Included bindings are flushed after this binding's values are pushed into them, so they
        // show the new values in the same frame.
        executeBindingsOn(this.warning);
        executeBindingsOn(this.noMapText);
        executeBindingsOn(this.averageSpeedText);
        executeBindingsOn(this.distanceStats);
        executeBindingsOn(this.totalTimeStats);
        executeBindingsOn(this.ridingTimeStats);
        executeBindingsOn(this.elevationStats);
        executeBindingsOn(this.averageSpeedStats);
        executeBindingsOn(this.actionSheet);
    }


    /**
     * This is true if this binding or any included binding still has dirty flags. Children are
     * checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's own flags; each child checks its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Returns at the first child with pending work. The order matches the flush list in
        // executeBindings.
        if (this.warning.hasPendingBindings()) {
            return true;
        }
        if (this.noMapText.hasPendingBindings()) {
            return true;
        }
        if (this.averageSpeedText.hasPendingBindings()) {
            return true;
        }
        if (this.distanceStats.hasPendingBindings()) {
            return true;
        }
        if (this.totalTimeStats.hasPendingBindings()) {
            return true;
        }
        if (this.ridingTimeStats.hasPendingBindings()) {
            return true;
        }
        if (this.elevationStats.hasPendingBindings()) {
            return true;
        }
        if (this.averageSpeedStats.hasPendingBindings()) {
            return true;
        }
        if (this.actionSheet.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * This resets the flags rather than OR-ing into them; any single bit is covered by 16384
     * anyway. Children are invalidated too, so their static content is rebound.
     */
    @Override
    public void invalidateAll() {

        // 16384 marks a full rebind
        synchronized (this) {
            this.mDirtyFlags = 16384L;
        }

        // The children are invalidated before requestRebind, so the single scheduled pass rebinds
        // them through executeBindingsOn.
        this.warning.invalidateAll();
        this.noMapText.invalidateAll();
        this.averageSpeedText.invalidateAll();
        this.distanceStats.invalidateAll();
        this.totalTimeStats.invalidateAll();
        this.ridingTimeStats.invalidateAll();
        this.elevationStats.invalidateAll();
        this.averageSpeedStats.invalidateAll();
        this.actionSheet.invalidateAll();
        requestRebind();
    }


}
