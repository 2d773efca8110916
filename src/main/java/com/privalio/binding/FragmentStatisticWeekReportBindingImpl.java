/*
 * Binds the weekly report screen. Each property setter stores a value, ORs one bit into
 * mDirtyFlags under the object lock, notifies observers and requests a rebind. executeBindings
 * takes a snapshot of both flag words and clears them, then derives strings, visibilities and a
 * tip from the stored values. It uses extra bits in its local copies to chain conditions, such as
 * whether every ride count on one side is zero. Views and the seventeen included bindings are
 * written only where a mask covering their inputs is set, and then those children are flushed. A
 * click on legendLabel reaches the stored callback through a ClickListener and onItemClick.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;
import com.privalio.customviews.TextViewNoClipping;
import com.privalio.listener.ClickListener;
import com.privalio.statistics.listener.DrivingBehaviourCallback;

/**
 * Implements ClickCallback so that the ClickListener created in the constructor can route
 * legendLabel clicks back into onItemClick.
 */
public class FragmentStatisticWeekReportBindingImpl extends FragmentStatisticWeekReportBinding implements ClickListener.ClickCallback {

    /**
     * Maps each included-layout host (by its index in the bindings array) to the tag names,
     * binding-array slots and layouts of its includes. For example, host 3 owns slots 26 to 29,
     * and slots 26 and 27 both use layout_statistic_weekly_report. The array size 44 must match
     * the count passed to mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views at slots 31 to 43 are found by resource id rather than by a binding tag. Their slots
     * must not collide with the tag-mapped slots 0 to 30.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once with id 1 and attached to legendLabel on every full rebind. onItemClick ignores
     * the id.
     */
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set so that nothing counts as clean before the constructor's
     * invalidateAll runs. invalidateAll then narrows the value to the single full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second flag word for derived conditions, because the first word runs out of bits.
     * executeBindings sets it as scratch, and it only reaches the field from invalidateAll.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Holds the view at slot 3, one of the include hosts listed in sIncludes. The constructor
     * clears its tag, and no pass writes to it.
     */
    private final ConstraintLayout afternoonRideHolder;
    private final ConstraintLayout eveningRideHolder;

    /**
     * Holds slot 0, the root of the mapped tree. Like the other two holders, it only has its tag
     * cleared.
     */
    private final ConstraintLayout morningRideHolder;

    static {
        // 44 is the highest slot used, 43, plus one.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        // Host 1 has a single include, the loading progress layout at slot 30, which the
        // constructor casts to ProgressBarBinding.
        sIncludes.setIncludes(1, new String[]{"layout_loading_progessbar"}, new int[]{30}, new int[]{R.layout.layout_loading_progessbar});
        sIncludes.setIncludes(3, new String[]{"layout_statistic_weekly_report", "layout_statistic_weekly_report", "layout_stat_holder_card_weekly_report", "layout_tip_weekly_report"}, new int[]{26, 27, 28, 29}, new int[]{R.layout.layout_statistic_weekly_report, R.layout.layout_statistic_weekly_report, R.layout.layout_stat_holder_card_weekly_report, R.layout.layout_tip_weekly_report});
        // Host 7 repeats one ride-type layout four times. Its tag names repeat too, so only the
        // slots 22 to 25 tell the four bindings apart.
        sIncludes.setIncludes(7, new String[]{"layout_ride_type_weekly_report", "layout_ride_type_weekly_report", "layout_ride_type_weekly_report", "layout_ride_type_weekly_report"}, new int[]{22, 23, 24, 25}, new int[]{R.layout.layout_ride_type_weekly_report, R.layout.layout_ride_type_weekly_report, R.layout.layout_ride_type_weekly_report, R.layout.layout_ride_type_weekly_report});
        // Hosts 11 and 13 each hold four indicator-holder includes, in slots 14 to 17 and 18 to
        // 21.
        sIncludes.setIncludes(11, new String[]{"layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder"}, new int[]{14, 15, 16, 17}, new int[]{R.layout.layout_ride_type_indicator_holder, R.layout.layout_ride_type_indicator_holder, R.layout.layout_ride_type_indicator_holder, R.layout.layout_ride_type_indicator_holder});
        sIncludes.setIncludes(13, new String[]{"layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder"}, new int[]{18, 19, 20, 21}, new int[]{R.layout.layout_ride_type_indicator_holder, R.layout.layout_ride_type_indicator_holder, R.layout.layout_ride_type_indicator_holder, R.layout.layout_ride_type_indicator_holder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weeklyReportScrollView, 31);
        sViewsWithIds.put(R.id.subHeaderCardView, 32);
        sViewsWithIds.put(R.id.weeklyReportYouSubHeaderTextView, 33);
        sViewsWithIds.put(R.id.infoHolderCardView, 34);
        sViewsWithIds.put(R.id.totalRidesHolder, 35);
        sViewsWithIds.put(R.id.ridesTextView, 36);
        sViewsWithIds.put(R.id.totalRideDivider, 37);
        sViewsWithIds.put(R.id.userRideTypeHolderCardView, 38);
        sViewsWithIds.put(R.id.averageRideTypeHolderCardView, 39);
        sViewsWithIds.put(R.id.morningRideDivider, 40);
        sViewsWithIds.put(R.id.afternoonRideDivider, 41);
        sViewsWithIds.put(R.id.eveningRideDivider, 42);
        sViewsWithIds.put(R.id.emptyViewWeeklyReport, 43);
    }

    @Override
    public void setColorE(int displayUnit) {
        // For example, 3 makes the next pass show "3" as weekCard's subtitle and pass 3 to
        // scoreIcon.setColor. The value also feeds the average-side zero check.
        this.colorE = displayUnit;
        // Bit 23. A change to the unit only refreshes the views masked with 0x1000800000.
        synchronized (this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setDrivingReport(CTDrivingBehaviourReportModel drivingReport) {
        // Fills the weekDrivingReport field. A null report makes both week counts show "0" and
        // shows the average empty text.
        this.weekDrivingReport = drivingReport;
        synchronized (this) {
            // Bit 33 is in two masks: 0x1200000000 for the count texts and 0x1216800000 for the
            // average-side empty state.
            mDirtyFlags |= 0x200000000L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setDistance(String headerText) {
        // Bit 29. The string goes unchanged to durationText's subtitle, and a null is passed
        // through as it is.
        this.distance = headerText;
        synchronized (this) {
            this.mDirtyFlags |= 0x20000000L;
        }
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setColorA(int morningRides) {
        // Bit 26. It drives trendIcon's color and dateCard's subtitle, and it is the third count
        // in the average-side chain.
        this.colorA = morningRides;
        synchronized (this) {
            this.mDirtyFlags |= 0x4000000L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setColorB(int afternoonRides) {
        // Bit 28. It sets distanceIcon's color and chartHeader's subtitle, and it starts the
        // average-side chain.
        this.colorB = afternoonRides;
        synchronized (this) {
            this.mDirtyFlags |= 0x10000000L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setColorD(int nightRides) {
        // Bit 25. It sets durationIcon's color and chartFooter's subtitle, and it is the last
        // count the average-side chain checks.
        this.colorD = nightRides;
        synchronized (this) {
            this.mDirtyFlags |= 0x2000000L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setBikeFeatures(BikeFeatures bikeFeatures) {
        // Bit 34 is in the masks for the power flag given to statsHolder and for the tip. A null
        // value turns both of them off.
        this.bikeFeatures = bikeFeatures;
        synchronized (this) {
            this.mDirtyFlags |= 0x400000000L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setPreviousDrivingReport(CTDrivingBehaviourReportModel previousDrivingReport) {
        // Fills the drivingReport field, which executeBindings reads only for the shift-advice
        // value behind the tip.
        this.drivingReport = previousDrivingReport;
        synchronized (this) {
            // Bit 18 appears only in mask 0x1400040000, so a new report here changes the tip and
            // nothing else.
            this.mDirtyFlags |= 0x40000L;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public void setDateRange(String ridesText) {
        // Bit 24. The string is shown as it stands in scoreText.
        this.dateRange = ridesText;
        synchronized (this) {
            this.mDirtyFlags |= 0x1000000L;
        }
        this.notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean showDivider) {
        // Bit 21. The flag goes to loadingBar.setLoading on the next pass.
        this.loading = showDivider;
        synchronized (this) {
            this.mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public void setHasData(boolean isExpanded) {
        // Bit 31. true shows legendLabel, and false takes it out of the layout with GONE.
        this.hasData = isExpanded;
        synchronized (this) {
            this.mDirtyFlags |= 0x80000000L;
        }
        this.notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setColorF(int averageGear) {
        // Bit 22. It becomes weekCard's description text and colorIcon1's color, and it is the
        // second count in the user-side chain.
        this.colorF = averageGear;
        synchronized (this) {
            this.mDirtyFlags |= 0x400000L;
        }
        this.notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public void setWeekDrivingReport(CTDrivingBehaviourReportModel weekDrivingReport) {
        // Fills the previousDrivingReport field. A null value here switches the user indicators to
        // the empty text and sets the user counts to "0".
        this.previousDrivingReport = weekDrivingReport;
        synchronized (this) {
            // Bit 35 is in the masks for the user-side empty state and for the previous ride and
            // calorie texts.
            this.mDirtyFlags |= 0x800000000L;
        }
        this.notifyPropertyChanged(242);
        super.requestRebind();
    }

    @Override
    public void setDuration(String tipText) {
        // Bit 30. The string becomes durationText's value text.
        this.duration = tipText;
        synchronized (this) {
            this.mDirtyFlags |= 0x40000000L;
        }
        this.notifyPropertyChanged(243);
        super.requestRebind();
    }

    @Override
    public void setScore(int totalDistance) {
        // Bit 19. It is shown as text in dateCard's description, used as colorIcon2's color, and
        // is the third count in the user-side chain.
        this.score = totalDistance;
        synchronized (this) {
            this.mDirtyFlags |= 0x80000L;
        }
        this.notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    public void setColorC(int eveningRides) {
        // Bit 27. It sets chartHeader's description and colorIcon3's color, and it starts the
        // user-side chain.
        this.colorC = eveningRides;
        synchronized (this) {
            this.mDirtyFlags |= 0x8000000L;
        }
        this.notifyPropertyChanged(245);
        super.requestRebind();
    }

    @Override
    public void setTrend(int calories) {
        // Bit 17. It sets chartFooter's description and colorIcon4's color, and it is the last
        // count in the user-side chain.
        this.trend = calories;
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
        }
        this.notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    public void setDrivingBehaviourCallback(DrivingBehaviourCallback viewModel) {
        // Bit 20 is in no mask in executeBindings. The stored callback is read only by
        // onItemClick.
        this.drivingBehaviourCallback = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100000L;
        }
        this.notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public void setWeekLabel(String title) {
        // Bit 32. The title goes to titleText as it stands.
        this.weekLabel = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x100000000L;
        }
        this.notifyPropertyChanged(255);
        super.requestRebind();
    }

    /**
     * Handler for mCallback, the click listener on legendLabel. A click made before any
     * viewModel is set does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // Read once into a local, so the null check and onStart act on the same object.
        DrivingBehaviourCallback viewModel = this.drivingBehaviourCallback;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onStart();
        }
    }

    /**
     * Maps all 44 tagged and id-bearing views in one pass before the field constructor casts them.
     */
    public FragmentStatisticWeekReportBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 44, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the array from mapBindings and casts each slot to the type the superclass expects. The
     * argument order must match the superclass constructor, or a cast fails.
     */
    private FragmentStatisticWeekReportBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The value 17 is the number of included bindings. It must match the 17 contained bindings
        // registered below and the children visited in executeBindings, hasPendingBindings and
        // invalidateAll.
        super(bindingComponent,
                view,
                17,
                (View) bindings[41],
                (LayoutRideTypeWeeklyReportBinding) bindings[23],
                (LayoutRideTypeIndicatorHolderBinding) bindings[19],
                (LayoutRideTypeIndicatorHolderBinding) bindings[20],
                (LayoutRideTypeIndicatorHolderBinding) bindings[18],
                (LayoutRideTypeIndicatorHolderBinding) bindings[21],
                (CardView) bindings[39],
                (LinearLayoutCompat) bindings[13],
                (AppCompatTextView) bindings[9],
                (WeeklyReportBindingBase) bindings[28],
                (AppCompatTextView) bindings[5],
                (View) bindings[43],
                (View) bindings[42],
                (LayoutRideTypeWeeklyReportBinding) bindings[24],
                (CardView) bindings[34],
                (TextCardBinding) bindings[26],
                (TextCardBinding) bindings[27],
                (ConstraintLayout) bindings[1],
                (View) bindings[40],
                (LayoutRideTypeWeeklyReportBinding) bindings[22],
                (LayoutRideTypeWeeklyReportBinding) bindings[25],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[36],
                (AppCompatTextView) bindings[2],
                (CardView) bindings[32],
                (BikeStatusCardBinding) bindings[29],
                (View) bindings[37],
                (LinearLayoutCompat) bindings[35],
                (LayoutRideTypeIndicatorHolderBinding) bindings[15],
                (LayoutRideTypeIndicatorHolderBinding) bindings[16],
                (LayoutRideTypeIndicatorHolderBinding) bindings[14],
                (LayoutRideTypeIndicatorHolderBinding) bindings[17],
                (CardView) bindings[38],
                (LinearLayoutCompat) bindings[11],
                (TextViewNoClipping) bindings[8],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[6],
                (ProgressBarBinding) bindings[30],
                (NestedScrollView) bindings[31],
                (TextViewNoClipping) bindings[33]);

        // Each child registered here is also flushed, checked and invalidated by name further
        // down. Adding an include means updating all four places.
        this.setContainedBinding(this.weekCard);
        this.setContainedBinding(this.scoreIcon);
        this.setContainedBinding(this.trendIcon);
        this.setContainedBinding(this.distanceIcon);
        this.setContainedBinding(this.durationIcon);
        // Clearing the tag after mapBindings stops the binding tag from being read as a user tag
        // later.
        this.chartLayout.setTag(null);
        this.distanceText.setTag(null);
        this.setContainedBinding(this.statsHolder);
        this.scoreText.setTag(null);
        this.setContainedBinding(this.dateCard);
        this.setContainedBinding(this.dateText);
        this.setContainedBinding(this.durationText);
        this.weekLayout.setTag(null);
        // The three holders at slots 0, 3 and 7 are kept only here, because the superclass fields
        // do not cover them.
        this.morningRideHolder = (ConstraintLayout) bindings[0];
        this.morningRideHolder.setTag(null);
        this.afternoonRideHolder = (ConstraintLayout) bindings[3];
        this.afternoonRideHolder.setTag(null);
        this.eveningRideHolder = (ConstraintLayout) bindings[7];
        this.eveningRideHolder.setTag(null);
        this.setContainedBinding(this.chartHeader);
        this.setContainedBinding(this.chartFooter);
        this.scoreLabel.setTag(null);
        this.trendText.setTag(null);
        this.legendLabel.setTag(null);
        this.setContainedBinding(this.statusText);
        this.setContainedBinding(this.colorIcon1);
        this.setContainedBinding(this.colorIcon2);
        this.setContainedBinding(this.colorIcon3);
        this.setContainedBinding(this.colorIcon4);
        this.legendLayout.setTag(null);
        this.legendValue.setTag(null);
        this.titleText.setTag(null);
        this.chartView.setTag(null);
        this.setContainedBinding(this.loadingBar);
        // Stores this binding on the root view's tag so it can be found again from that view.
        this.setRootTag(view);
        // Listener id 1 is passed back to onItemClick. It is created before invalidateAll, so it
        // exists when the first bind sets it on legendLabel.
        this.mCallback = new ClickListener(this, 1);
        // Runs last so that every field and contained binding is set before the first bind is
        // scheduled.
        this.invalidateAll();
    }

    /**
     * Copies and clears both flag words under the lock, then works on the copies. A setter called
     * during the pass sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags, dirtyFlags_1;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            dirtyFlags_1 = this.mDirtyFlags_1;
            this.mDirtyFlags = 0L;
            this.mDirtyFlags_1 = 0L;
        }
        // Every field is read into a local after the flags are cleared. A setter that races with
        // this pass sets a new bit, and its value is bound on the next pass.
        int calories = this.trend;
        CTDrivingBehaviourReportModel drivingReport = this.drivingReport;
        int totalDistance = this.score;
        boolean showDivider = this.loading;
        int averageGear = this.colorF;
        int displayUnit = this.colorE;

        String ridesText = this.dateRange;
        int nightRides = this.colorD;
        int morningRides = this.colorA;
        int eveningRides = this.colorC;
        int afternoonRides = this.colorB;
        String headerText = this.distance;
        String tipText = this.duration;

        boolean isExpanded = this.hasData;
        String title = this.weekLabel;
        CTDrivingBehaviourReportModel weekDrivingReport = this.weekDrivingReport;
        BikeFeatures bikeFeatures = this.bikeFeatures;
        CTDrivingBehaviourReportModel previousDrivingReport = this.previousDrivingReport;
        // These texts stay null unless their mask matches. A view whose mask does not match is not
        // written, so these defaults never reach a view.
        String calorie_string = null, distance_string = null, gear_string = null, unit_string = null, night_string = null,
                morning_string = null, evening_string = null, afternoon_string = null;
        String previous_count = null, previous_calorie_count = null;

        String weekly_count_string = null, weekly_calorie_count = null;
        int visibility = 0;
        int weekReportNotAvailable = 0;
        int isFeatureAvailable = 0;
        int previousReportNotAvailable = 0;
        Boolean powerDistribution = null;
        Boolean shiftAdvice = null;
        int powerEnabled = 0;
        int shiftAdviceEnabled = 0;
        int eveningRidesEmpty = 0;
        int afternoonRidesEmpty = 0;
        int averageGearEmpty = 0;
        int displayUnitEmpty = 0;
        boolean shiftAdviceSet = false;
        boolean powerDistributionEnabled = false;
        int shiftAdviceBelowZero = 0;
        boolean showTip = false;
        int totalDistanceEmpty = 0;
        int morningRidesEmpty = 0;
        int userEmptyVisibility = 0;
        int userIndicatorVisibility = 0;
        int averageEmptyVisibility = 0;
        int averageIndicatorVisibility = 0;
        int previousTotalRides = 0;
        int previousCalorieCount = 0;
        String tipBody = null;

        // Each mask ORs the property's own bit with 0x1000000000, the bit that invalidateAll sets.
        // For example, 0x1000020000 matches either setCalories (bit 17) or a full rebind.
        if ((dirtyFlags & 0x1000020000L) != 0) {
            // For example, setTrend(120) gives "120" for chartFooter's description.
            calorie_string = Integer.toString(calories);
        }
        if ((dirtyFlags & 0x1000080000L) != 0) {
            distance_string = Integer.toString(totalDistance);
        }
        if ((dirtyFlags & 0x1000400000L) != 0) {
            gear_string = Integer.toString(averageGear);
        }
        if ((dirtyFlags & 0x1000800000L) != 0) {
            unit_string = Integer.toString(displayUnit);
        }
        if ((dirtyFlags & 0x1002000000L) != 0) {
            night_string = Integer.toString(nightRides);
        }
        if ((dirtyFlags & 0x1004000000L) != 0) {
            morning_string = Integer.toString(morningRides);
        }
        if ((dirtyFlags & 0x1008000000L) != 0) {
            evening_string = Integer.toString(eveningRides);
        }
        if ((dirtyFlags & 0x1010000000L) != 0) {
            afternoon_string = Integer.toString(afternoonRides);
        }
        // Bits 3 and 4 of the second word record the isExpanded branch. No later step in this
        // method reads them.
        if ((dirtyFlags & 0x1080000000L) != 0) {
            if ((dirtyFlags & 0x1080000000L) != 0) {
                if (isExpanded) {
                    dirtyFlags_1 |= 16L;
                } else {
                    dirtyFlags_1 |= 8L;
                }
            }
            // Only bit 31 or a full rebind recomputes this value. Otherwise 0 is left here, and
            // legendLabel is not written.
            visibility = isExpanded ? View.VISIBLE : View.GONE;
        }
        // Bit 59 (set at 458) means a week report is present. Only that path goes on to check
        // whether the average counts are zero.
        if ((dirtyFlags & 0x1216800000L) != 0) {
            // The count texts depend only on the report and the full rebind. This inner mask is
            // therefore narrower than the outer one, which also covers four ride counts.
            if ((dirtyFlags & 0x1200000000L) != 0) {
                // A null report is shown as zero rides and zero calories, not as blank text.
                if (weekDrivingReport != null) {
                    weekly_count_string = Integer.toString(weekDrivingReport.getTotalRides());
                    weekly_calorie_count = Integer.toString(weekDrivingReport.getCaloriesBurned());
                } else {
                    weekly_count_string = Integer.toString(0);
                    weekly_calorie_count = Integer.toString(0);
                }
            }
            // Computed for any bit in the outer mask, because the empty-state result further down
            // needs it too.
            weekReportNotAvailable = weekDrivingReport == null ? 1 : 0;

            if ((dirtyFlags & 0x1216800000L) != 0) {
                if (weekReportNotAvailable == 1) {
                    dirtyFlags |= 0x1000000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x1400040000L) != 0) {
            // The two decimal constants are bits 56 and 55 (0x100000000000000 and
            // 0x80000000000000). They record whether bikeFeatures is set.
            isFeatureAvailable = bikeFeatures != null ? 1 : 0;
            // The power reading is keyed by the narrower mask without bit 18. The shift-advice
            // reading below also runs when a new previous report arrives.
            if ((dirtyFlags & 0x1400000000L) != 0) {
                if (isFeatureAvailable != 0) {
                    dirtyFlags |= 0x4000000000000L;
                } else {
                    dirtyFlags |= 0x2000000000000L;
                }
            }
            if ((dirtyFlags & 0x1400040000L) != 0) {
                dirtyFlags |= isFeatureAvailable != 0 ? 72057594037927936L : 36028797018963968L;
            }
        }
        if ((dirtyFlags & 0x18084a0000L) != 0) {
            // Bit 37 (set at 481) means a previous report is present. Only then does the
            // zero-count chain for the user side run.
            previousReportNotAvailable = previousDrivingReport == null ? 1 : 0;
            if ((dirtyFlags & 0x18084a0000L) != 0) {
                if (previousReportNotAvailable == 1) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }

            // The texts for the previous report are rebuilt only for its own bit or a full rebind,
            // not for changes to the four counts in the outer mask.
            if ((dirtyFlags & 0x1800000000L) != 0) {
                // When the report is null, both counts stay at their initial 0 and are shown as
                // "0".
                if (previousDrivingReport != null) {
                    previousTotalRides = previousDrivingReport.getTotalRides();
                    previousCalorieCount = previousDrivingReport.getCaloriesBurned();
                }
                previous_count = Integer.toString(previousTotalRides);
                previous_calorie_count = Integer.toString(previousCalorieCount);
            }
        }
        // Bit 50 means bikeFeatures was non-null above. powerEnabled records whether
        // getPowerDistribution returned a value.
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            if (bikeFeatures != null) {
                powerDistribution = bikeFeatures.getPowerDistribution();
            }
            powerEnabled = powerDistribution != null ? 1 : 0;
        }
        // Bit 56 plays the same part for shift advice. shiftAdviceEnabled is 1 only when
        // getShiftAdvice returned a non-null Boolean.
        if ((dirtyFlags & 0x100000000000000L) != 0) {
            if (bikeFeatures != null) {
                shiftAdvice = bikeFeatures.getShiftAdvice();
            }
            shiftAdviceEnabled = shiftAdvice != null ? 1 : 0;
        }
        // Starts the user-side chain. Each step runs only if the step before found a zero. In
        // order, the counts checked are eveningRides, averageGear (543), totalDistance (596) and
        // calories (639). For example, eveningRides = 0, averageGear = 0, totalDistance = 5 stops
        // at totalDistance, so the user side counts as not empty.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            eveningRidesEmpty = eveningRides == 0 ? 1 : 0;
            if ((dirtyFlags & 0x2000000000L) != 0) {
                // The two constants are bits 48 (0x1000000000000) and 47. Bit 48 enables the
                // averageGear check at 543.
                dirtyFlags |= eveningRidesEmpty != 0 ? 281474976710656L : 140737488355328L;
            }
        }
        // Starts the average-side chain. In order, the counts checked are afternoonRides,
        // displayUnit (546), morningRides (599) and nightRides (640). All four must be zero for
        // the average side to count as empty.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            afternoonRidesEmpty = afternoonRides == 0 ? 1 : 0;
            if ((dirtyFlags & 0x800000000000000L) != 0) {
                // The two constants are bits 40 (0x10000000000) and 39. Bit 40 enables the
                // displayUnit check at 546.
                dirtyFlags |= afternoonRidesEmpty != 0 ? 1099511627776L : 549755813888L;
            }
        }
        // The power flag is true only when bikeFeatures is non-null and its getPowerDistribution()
        // value is non-null. Bits 14 and 13 of the second word record the outcome.
        if ((dirtyFlags & 0x1400000000L) != 0) {
            if (isFeatureAvailable == 0) {
                powerEnabled = 0;
            }
            if ((dirtyFlags & 0x1400000000L) != 0) {
                dirtyFlags_1 |= powerEnabled != 0 ? 16384L : 8192L;
            }
        } else {
            powerEnabled = 0;
        }
        if ((dirtyFlags & 0x1400040000L) != 0) {
            if (isFeatureAvailable == 0) {
                shiftAdviceEnabled = 0;
            }
            if ((dirtyFlags & 0x1400040000L) != 0) {
                // The two constants are bits 58 (0x400000000000000) and 57. Bit 58 gates reading
                // getShiftAdvice at 550.
                dirtyFlags |= shiftAdviceEnabled != 0 ? 288230376151711744L : 144115188075855872L;
            }
        } else {
            shiftAdviceEnabled = 0;
        }
        // Second-word bit 14 is set only when the power value was present, so this reads the same
        // Boolean from bikeFeatures again.
        if ((dirtyFlags_1 & 0x4000L) != 0) {
            if (bikeFeatures != null) {
                powerDistribution = bikeFeatures.getPowerDistribution();
            }
        }
        // Bit 48 means eveningRides was zero. Only then does a zero averageGear count.
        if ((dirtyFlags & 0x1000000000000L) != 0) {
            averageGearEmpty = averageGear == 0 ? 1 : 0;
        }
        // Bit 40 means afternoonRides was zero. Only then does a zero displayUnit count.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            displayUnitEmpty = displayUnit == 0 ? 1 : 0;
        }
        if ((dirtyFlags & 0x400000000000000L) != 0) {
            // safeUnbox turns a null Boolean into false, so shift advice that is present but unset
            // counts as off.
            shiftAdviceSet = ViewDataBinding.safeUnbox(bikeFeatures != null ? bikeFeatures.getShiftAdvice() : shiftAdvice);
        }
        // Clears the displayUnit result unless afternoonRides was zero as well, so the flag means
        // that both counts are zero so far.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            if (afternoonRidesEmpty == 0) {
                displayUnitEmpty = 0;
            }
            if ((dirtyFlags & 0x800000000000000L) != 0) {
                // Bit 6 of the second word enables the morningRides check at 599.
                dirtyFlags_1 |= displayUnitEmpty != 0 ? 64L : 32L;
            }
        } else {
            displayUnitEmpty = 0;
        }
        // Does the same for the user side: averageGearEmpty stays 1 only if eveningRides was zero
        // too.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (eveningRidesEmpty == 0) {
                averageGearEmpty = 0;
            }
            if ((dirtyFlags & 0x2000000000L) != 0) {
                // The two constants are bits 62 (0x4000000000000000) and 61. Bit 62 enables the
                // totalDistance check at 596.
                dirtyFlags |= averageGearEmpty != 0 ? 4611686018427387904L : 2305843009213693952L;
            }
        } else {
            averageGearEmpty = 0;
        }
        // shiftAdviceSet ends up true only when bikeFeatures is non-null and getShiftAdvice() is
        // true. Bits 0 and 2 of the second word then allow the report lookup at 591.
        if ((dirtyFlags & 0x1400040000L) != 0) {
            if (shiftAdviceEnabled == 0) {
                shiftAdviceSet = false;
            }
            if ((dirtyFlags & 0x1400040000L) != 0) {
                // When shift advice is off, bit 63 and second-word bit 1 are set instead, so the
                // report lookup below is skipped.
                if (shiftAdviceSet) {
                    dirtyFlags_1 |= 1L;
                    dirtyFlags_1 |= 4L;
                } else {
                    dirtyFlags |= 0x8000000000000000L;
                    dirtyFlags_1 |= 2L;
                }
            }
        } else {
            shiftAdviceSet = false;
        }
        if ((dirtyFlags & 0x1400000000L) != 0) {
            // Reached only when bit 34 or the full-rebind bit is set. powerEnabled is non-zero
            // only when powerDistribution was read as non-null at 496.
            powerDistributionEnabled = ViewDataBinding.safeUnbox(powerEnabled != 0 ? powerDistribution.booleanValue() : false);
        }
        // A missing drivingReport counts as shift advice 0, which hides the tip. The tip shows for
        // any non-zero value, and a negative value selects the "less than zero" text.
        if ((dirtyFlags_1 & 5L) != 0) {
            int gearShiftAdvice = drivingReport != null ? drivingReport.getShiftAdvice() : 0;
            // For example, shift advice on with a report value of -2 gives showTip true and
            // shiftAdviceBelowZero 1. A value of 3 gives showTip true and 0.
            showTip = (dirtyFlags_1 & 4L) != 0 && gearShiftAdvice != 0;
            shiftAdviceBelowZero = (dirtyFlags_1 & 1L) != 0 && gearShiftAdvice < 0 ? 1 : 0;
        }
        // Bit 62 means eveningRides and averageGear were both zero. A zero totalDistance extends
        // the chain.
        if ((dirtyFlags & 0x4000000000000000L) != 0 && totalDistance == 0) {
            totalDistanceEmpty = 1;
        }
        // Second-word bit 6 means afternoonRides and displayUnit were both zero. A zero
        // morningRides extends the chain.
        if ((dirtyFlags_1 & 0x40L) != 0 && morningRides == 0) {
            morningRidesEmpty = 1;
        }
        // Keeps totalDistanceEmpty only if the earlier steps found zeros, so a zero totalDistance
        // alone does not count.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            if (averageGearEmpty == 0) {
                totalDistanceEmpty = 0;
            }
            if ((dirtyFlags & 0x2000000000L) != 0) {
                // The two constants are bits 42 (0x40000000000) and 41. Bit 42 enables the
                // calories check at 639.
                dirtyFlags |= totalDistanceEmpty != 0 ? 4398046511104L : 2199023255552L;
            }
        } else {
            totalDistanceEmpty = 0;
        }
        if ((dirtyFlags & 0x1400040000L) != 0) {
            // Without shift advice turned on, both the tip and the below-zero choice are forced
            // off. This applies whatever the report holds.
            if (!shiftAdviceSet) {
                shiftAdviceBelowZero = 0;
            }
            if (!shiftAdviceSet) {
                showTip = false;
            }
            if ((dirtyFlags & 0x1400040000L) != 0) {
                // Bits 52 and 51 record the text choice on the local copy only. The string below
                // is chosen from shiftAdviceBelowZero directly.
                dirtyFlags |= shiftAdviceBelowZero != 0 ? 4503599627370496L : 2251799813685248L;
            }
            // A body text is always chosen when this block runs, even if the tip stays hidden. The
            // tip card therefore gets a string, not null.
            tipBody = shiftAdviceBelowZero != 0
                    ? getRoot().getResources().getString(R.string.tip_body_gear_less_zero)
                    : getRoot().getResources().getString(R.string.tip_body_gear_greater_zero);
        } else {
            tipBody = null;
            showTip = false;
        }
        // Keeps morningRidesEmpty only when displayUnitEmpty survived, so bit 46 is set only after
        // three zeros in a row.
        if ((dirtyFlags & 0x800000000000000L) != 0) {
            if (displayUnitEmpty == 0) {
                morningRidesEmpty = 0;
            }
            if ((dirtyFlags & 0x800000000000000L) != 0) {
                // The two constants are bits 46 (0x400000000000) and 45. Bit 46 enables the
                // nightRides check at 640.
                dirtyFlags |= morningRidesEmpty != 0 ? 70368744177664L : 35184372088832L;
            }
        } else {
            morningRidesEmpty = 0;
        }
        // These are the last links in the two chains: bit 42 with calories at zero on the user
        // side, and bit 46 with nightRides at zero on the average side.
        int userRidesEmpty = (dirtyFlags & 0x40000000000L) != 0 && calories == 0 ? 1 : 0;
        int averageRidesEmpty = (dirtyFlags & 0x400000000000L) != 0 && nightRides == 0 ? 1 : 0;
        // Clears the result whenever its guarding step did not run, so a stale zero from an
        // earlier branch cannot mark the side as empty.
        if ((dirtyFlags & 0x2000000000L) == 0 || totalDistanceEmpty == 0) {
            userRidesEmpty = 0;
        }
        if ((dirtyFlags & 0x800000000000000L) == 0 || morningRidesEmpty == 0) {
            averageRidesEmpty = 0;
        }
        // A missing previous report forces the empty state, whatever the counts are.
        if ((dirtyFlags & 0x18084a0000L) != 0) {
            if (previousReportNotAvailable != 0) {
                userRidesEmpty = 1;
            }
            if ((dirtyFlags & 0x18084a0000L) != 0) {
                // Bits 54 and 53 record the outcome on the local copy only. The visibilities below
                // use userRidesEmpty itself.
                dirtyFlags |= userRidesEmpty != 0 ? 18014398509481984L : 9007199254740992L;
            }
            // The empty text and the indicator holder always get opposite visibilities.
            userEmptyVisibility = userRidesEmpty != 0 ? View.VISIBLE : View.GONE;
            userIndicatorVisibility = userRidesEmpty != 0 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x1216800000L) != 0) {
            // no average rides when the report is missing or every average count is zero
            int noAverageRides = 1;
            // With a week report present, the result depends only on the four-count chain. Without
            // a report, it stays 1.
            if (weekReportNotAvailable == 0) {
                noAverageRides = averageRidesEmpty;
            }
            if ((dirtyFlags & 0x1216800000L) != 0) {
                dirtyFlags |= noAverageRides != 0 ? 17592186044416L : 8796093022208L;
            }
            // For example, a week report that is present, with afternoonRides, displayUnit and
            // morningRides all 0 but nightRides at 2, gives noAverageRides 0. chartLayout then
            // shows and scoreLabel is hidden.
            averageEmptyVisibility = noAverageRides != 0 ? View.VISIBLE : View.GONE;
            averageIndicatorVisibility = noAverageRides == 0 ? View.VISIBLE : View.GONE;
        }

        // From here on, views are written only when a mask that covers their inputs is set. Each
        // of these masks includes the full-rebind bit, so invalidateAll rewrites all of them.
        if ((dirtyFlags & 0x1000800000L) != 0) {
            // The unit value is shown as weekCard's subtitle text and is also passed to scoreIcon
            // as a color int.
            weekCard.setSubtitle(unit_string);
            scoreIcon.setColor(displayUnit);
        }
        // The full-rebind bit alone controls the static icons, labels, background drawables and
        // the click listener. These are set once per invalidateAll, not on every property change.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            weekCard.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_ridetype_afternoon));
            weekCard.setTitle(getRoot().getResources().getString(R.string.afternoon));
            scoreIcon.setStartIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.averageReportAfternoonBgColor));
            scoreIcon.setEndIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_ridetype_afternoon_weekly_report));
            trendIcon.setStartIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.averageReportEveningBgColor));
            trendIcon.setEndIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_ridetype_evening_weekly_report));
            distanceIcon.setStartIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.averageReportMorningBgColor));
            distanceIcon.setEndIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_ridetype_morning_weekly_report));
            durationIcon.setStartIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.averageReportNightBgColor));
            durationIcon.setEndIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_ridetype_night_weekly_report));
            dateCard.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_ridetype_evening));
            dateCard.setTitle(getRoot().getResources().getString(R.string.evening));
            dateText.setTitleText(getRoot().getResources().getString(R.string.kCal_burned));
            durationText.setTitleText(getRoot().getResources().getString(R.string.kilometers));
            chartHeader.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_ridetype_morning));
            chartHeader.setTitle(getRoot().getResources().getString(R.string.morning));
            chartFooter.setIconDrawable(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_ridetype_night));
            chartFooter.setTitle(getRoot().getResources().getString(R.string.night));
            // Reattached on each full rebind, always with the same mCallback instance.
            legendLabel.setOnClickListener(mCallback);
            colorIcon1.setStartIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.yourReportAfternoonBgColor));
            colorIcon1.setEndIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_ridetype_afternoon_weekly_report));
            colorIcon2.setStartIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.yourReportEveningBgColor));
            colorIcon2.setEndIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_ridetype_evening_weekly_report));
            colorIcon3.setStartIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.yourReportMorningBgColor));
            colorIcon3.setEndIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_ridetype_morning_weekly_report));
            colorIcon4.setStartIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.yourReportNightBgColor));
            colorIcon4.setEndIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_ridetype_night_weekly_report));
            // The average rider label is set through TextViewBindingAdapter and read from the
            // view's own resources.
            TextView averageAppNameView = chartView;
            TextViewBindingAdapter.setText(averageAppNameView,
                    averageAppNameView.getResources().getString(R.string.average_app_name_rider));
        }
        if ((dirtyFlags & 0x1000400000L) != 0) {
            weekCard.setDescription(gear_string);
            colorIcon1.setColor(averageGear);
        }
        // One value from setColorA drives both trendIcon's color and dateCard's subtitle, so they
        // share a mask.
        if ((dirtyFlags & 0x1004000000L) != 0) {
            trendIcon.setColor(morningRides);
            dateCard.setSubtitle(morning_string);
        }
        if ((dirtyFlags & 0x1010000000L) != 0) {
            distanceIcon.setColor(afternoonRides);
            chartHeader.setSubtitle(afternoon_string);
        }
        if ((dirtyFlags & 0x1002000000L) != 0) {
            durationIcon.setColor(nightRides);
            chartFooter.setSubtitle(night_string);
        }
        // The indicator holder and its empty text always get opposite visibilities, both taken
        // from noAverageRides.
        if ((dirtyFlags & 0x1216800000L) != 0) {
            chartLayout.setVisibility(averageIndicatorVisibility);
            scoreLabel.setVisibility(averageEmptyVisibility);
        }
        // A null week report still reaches here as the string "0", so these views show "0" rather
        // than blank text whenever this mask matches.
        if ((dirtyFlags & 0x1200000000L) != 0) {
            TextViewBindingAdapter.setText(distanceText, weekly_count_string);
            dateText.setSubtitleText(weekly_calorie_count);
        }
        // The unused power-related bits of the second word play no part here. Only the
        // bikeFeatures bit or a full rebind updates this value.
        if ((dirtyFlags & 0x1400000000L) != 0) {
            statsHolder.setHasData(powerDistributionEnabled);
        }
        if ((dirtyFlags & 0x1001000000L) != 0) {
            TextViewBindingAdapter.setText(scoreText, ridesText);
        }
        if ((dirtyFlags & 0x1000080000L) != 0) {
            dateCard.setDescription(distance_string);
            colorIcon2.setColor(totalDistance);
        }
        // Shows the previous ride count and calorie value, which are "0" each when that report is
        // null.
        if ((dirtyFlags & 0x1800000000L) != 0) {
            dateText.setValueText(previous_calorie_count);
            TextViewBindingAdapter.setText(legendValue, previous_count);
        }
        if ((dirtyFlags & 0x1020000000L) != 0) {
            durationText.setSubtitleText(headerText);
        }
        if ((dirtyFlags & 0x1040000000L) != 0) {
            durationText.setValueText(tipText);
        }
        if ((dirtyFlags & 0x1008000000L) != 0) {
            chartHeader.setDescription(evening_string);
            colorIcon3.setColor(eveningRides);
        }
        if ((dirtyFlags & 0x1000020000L) != 0) {
            chartFooter.setDescription(calorie_string);
            colorIcon4.setColor(calories);
        }
        // trendText holds the empty message and legendLayout the indicators. Exactly one of them
        // is visible after this pass.
        if ((dirtyFlags & 0x18084a0000L) != 0) {
            trendText.setVisibility(userEmptyVisibility);
            legendLayout.setVisibility(userIndicatorVisibility);
        }
        if ((dirtyFlags & 0x1080000000L) != 0) {
            legendLabel.setVisibility(visibility);
        }
        // tipBody is non-null whenever this mask matches, and setVisible decides whether the tip
        // card shows it.
        if ((dirtyFlags & 0x1400040000L) != 0) {
            statusText.setText(tipBody);
            statusText.setVisible(showTip);
        }
        if ((dirtyFlags & 0x1100000000L) != 0) {
            // titleText receives null as it is when no week label has been set.
            TextViewBindingAdapter.setText(titleText, title);
        }
        // The loading bar follows showDivider. Only bit 21 or a full rebind updates it.
        if ((dirtyFlags & 0x1000200000L) != 0) {
            loadingBar.setLoading(showDivider);
        }

        // Child bindings run after this binding has pushed its values into them. That way they
        // render this pass's data rather than waiting for their own scheduled pass.
        ViewDataBinding.executeBindingsOn(colorIcon3);
        ViewDataBinding.executeBindingsOn(colorIcon1);
        ViewDataBinding.executeBindingsOn(colorIcon2);
        ViewDataBinding.executeBindingsOn(colorIcon4);
        ViewDataBinding.executeBindingsOn(distanceIcon);
        ViewDataBinding.executeBindingsOn(scoreIcon);
        ViewDataBinding.executeBindingsOn(trendIcon);
        ViewDataBinding.executeBindingsOn(durationIcon);
        ViewDataBinding.executeBindingsOn(chartHeader);
        ViewDataBinding.executeBindingsOn(weekCard);
        ViewDataBinding.executeBindingsOn(dateCard);
        ViewDataBinding.executeBindingsOn(chartFooter);
        ViewDataBinding.executeBindingsOn(dateText);
        ViewDataBinding.executeBindingsOn(durationText);
        ViewDataBinding.executeBindingsOn(statsHolder);
        ViewDataBinding.executeBindingsOn(statusText);
        // loadingBar is flushed after setLoading above has given it this pass's value.
        ViewDataBinding.executeBindingsOn(loadingBar);
    }

    /**
     * The own flags are checked under the same lock that the setters use. Any child with pending
     * work also counts, because executeBindings flushes all 17 children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        // Children are checked in the same order they are flushed in executeBindings. The first
        // child with pending work ends the check.
        if (colorIcon3.hasPendingBindings()) {
            return true;
        }
        if (colorIcon1.hasPendingBindings()) {
            return true;
        }
        if (colorIcon2.hasPendingBindings()) {
            return true;
        }
        if (colorIcon4.hasPendingBindings()) {
            return true;
        }
        if (distanceIcon.hasPendingBindings()) {
            return true;
        }
        if (scoreIcon.hasPendingBindings()) {
            return true;
        }
        if (trendIcon.hasPendingBindings()) {
            return true;
        }
        if (durationIcon.hasPendingBindings()) {
            return true;
        }
        if (chartHeader.hasPendingBindings()) {
            return true;
        }
        if (weekCard.hasPendingBindings()) {
            return true;
        }
        if (dateCard.hasPendingBindings()) {
            return true;
        }
        if (chartFooter.hasPendingBindings()) {
            return true;
        }
        if (dateText.hasPendingBindings()) {
            return true;
        }
        if (durationText.hasPendingBindings()) {
            return true;
        }
        if (statsHolder.hasPendingBindings()) {
            return true;
        }
        if (statusText.hasPendingBindings()) {
            return true;
        }
        if (loadingBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 36 is the full-rebind bit, and every view mask in executeBindings includes it. Setting
     * only that bit is enough to refresh everything, and the derived bits are rebuilt during the
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000000000L;
            // The second word is cleared because it holds only bits derived during a pass, and no
            // setter writes to it.
            mDirtyFlags_1 = 0L;
        }
        // Children are invalidated as well, so that the pass at 776 refreshes them completely.
        colorIcon3.invalidateAll();
        colorIcon1.invalidateAll();
        colorIcon2.invalidateAll();
        colorIcon4.invalidateAll();
        distanceIcon.invalidateAll();
        scoreIcon.invalidateAll();
        trendIcon.invalidateAll();
        durationIcon.invalidateAll();
        chartHeader.invalidateAll();
        weekCard.invalidateAll();
        dateCard.invalidateAll();
        chartFooter.invalidateAll();
        dateText.invalidateAll();
        durationText.invalidateAll();
        statsHolder.invalidateAll();
        statusText.invalidateAll();
        loadingBar.invalidateAll();
        // Schedules the pass. The children's own invalidation makes them redraw in full when
        // executeBindingsOn reaches them.
        requestRebind();
    }

}
