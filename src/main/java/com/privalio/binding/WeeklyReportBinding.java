/*
 * Binds a weekly report card that holds a bar chart with seven included daily bar layouts, axis
 * labels, guide lines, weekday texts and an info text. Only one variable, hasData, is bound here,
 * and it shows or hides the whole card. The binding owns the seven bar bindings and forwards every
 * invalidation, pending check and binding pass to them, so the card counts as dirty while any bar
 * is dirty. setHasData marks its bit and requests a rebind. The pass then applies visibility and
 * runs each bar.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;

public class WeeklyReportBinding extends WeeklyReportBindingBase  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 28 slots in all. Slot 0 is the card, slot 1 is the container of the bars,
        // slots 2 to 8 are the included bars, and slots 9 to 27 are the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // All seven includes sit inside the view at slot 1 and use the same layout. The parallel
        // arrays pair each include with its slot, so the first include goes to slot 2 and the last
        // to slot 8.
        sIncludes.setIncludes(1
            , new String[] {"layout_daily_bar_weekly_report", "layout_daily_bar_weekly_report", "layout_daily_bar_weekly_report", "layout_daily_bar_weekly_report", "layout_daily_bar_weekly_report", "layout_daily_bar_weekly_report", "layout_daily_bar_weekly_report"}
            , new int[] {2, 3, 4, 5, 6, 7, 8}
            , new int[] {R.layout.layout_daily_bar_weekly_report, R.layout.layout_daily_bar_weekly_report, R.layout.layout_daily_bar_weekly_report, R.layout.layout_daily_bar_weekly_report, R.layout.layout_daily_bar_weekly_report, R.layout.layout_daily_bar_weekly_report, R.layout.layout_daily_bar_weekly_report});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainConstraint, 9);
        sViewsWithIds.put(R.id.barChartHolderConstraintLayout, 10);
        sViewsWithIds.put(R.id.yAxisRelative, 11);
        sViewsWithIds.put(R.id.labelHolderLinear, 12);
        sViewsWithIds.put(R.id.topYAxisValue, 13);
        sViewsWithIds.put(R.id.middleYAxisValue, 14);
        sViewsWithIds.put(R.id.bottomYAxisValue, 15);
        sViewsWithIds.put(R.id.topLine, 16);
        sViewsWithIds.put(R.id.bottomLine, 17);
        sViewsWithIds.put(R.id.middleLine, 18);
        sViewsWithIds.put(R.id.xAxisLinear, 19);
        sViewsWithIds.put(R.id.mondayText, 20);
        sViewsWithIds.put(R.id.tuesdayText, 21);
        sViewsWithIds.put(R.id.wednesdayText, 22);
        sViewsWithIds.put(R.id.thursdayText, 23);
        sViewsWithIds.put(R.id.fridayText, 24);
        sViewsWithIds.put(R.id.saturdayText, 25);
        sViewsWithIds.put(R.id.sundayText, 26);
        sViewsWithIds.put(R.id.barInfoTextView, 27);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mWeekRoot;
    // dirty flag
    private long mDirtyFlags = -1L;

    public WeeklyReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // This slot count must match sIncludes, which was sized for 28.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private WeeklyReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order, so each cast picks
        // its slot explicitly. The PercentBarBinding casts take the included bars from slots 2 to
        // 8.
        super(bindingComponent, root, 7
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[10]
            , (AppCompatTextView) bindings[27]
            , (View) bindings[17]
            , (AppCompatTextView) bindings[15]
            , (PercentBarBinding) bindings[6]
            , (AppCompatTextView) bindings[24]
            , (LinearLayoutCompat) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[18]
            , (AppCompatTextView) bindings[14]
            , (PercentBarBinding) bindings[2]
            , (AppCompatTextView) bindings[20]
            , (PercentBarBinding) bindings[7]
            , (AppCompatTextView) bindings[25]
            , (PercentBarBinding) bindings[8]
            , (AppCompatTextView) bindings[26]
            , (PercentBarBinding) bindings[5]
            , (AppCompatTextView) bindings[23]
            , (View) bindings[16]
            , (AppCompatTextView) bindings[13]
            , (PercentBarBinding) bindings[3]
            , (AppCompatTextView) bindings[21]
            , (PercentBarBinding) bindings[4]
            , (AppCompatTextView) bindings[22]
            , (LinearLayoutCompat) bindings[19]
            , (RelativeLayout) bindings[11]
            );
        this.cardView.setTag(null);
        // setContainedBinding() is called for each included bar so that it is owned by this binding. That ownership
        // is what makes the hasPendingBindings() and executeBindingsOn() calls on the bars below work.
        setContainedBinding(this.bar1);
        // Slot 1 is the LinearLayoutCompat that contains the seven includes. It is kept here and
        // not passed to the base class.
        this.mWeekRoot = (LinearLayoutCompat) bindings[1];
        this.mWeekRoot.setTag(null);
        setContainedBinding(this.bar2);
        setContainedBinding(this.bar3);
        setContainedBinding(this.bar4);
        setContainedBinding(this.bar5);
        setContainedBinding(this.bar6);
        setContainedBinding(this.bar7);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first. After that, any one bar with pending work is enough to
        // return true, and the order of the bar checks does not change the answer.
        if (bar2.hasPendingBindings()) {
            return true;
        }
        if (bar6.hasPendingBindings()) {
            return true;
        }
        if (bar7.hasPendingBindings()) {
            return true;
        }
        if (bar5.hasPendingBindings()) {
            return true;
        }
        if (bar1.hasPendingBindings()) {
            return true;
        }
        if (bar3.hasPendingBindings()) {
            return true;
        }
        if (bar4.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x100 is the full-rebind bit. 0x80 is visible, and 0x200 and 0x400 are only set
                // later, inside executeBindings().
                mDirtyFlags = 0x100L;
        }
        // Each bar is invalidated too, so a full rebind also redraws every bar before
        // requestRebind schedules the pass.
        bar2.invalidateAll();
        bar6.invalidateAll();
        bar7.invalidateAll();
        bar5.invalidateAll();
        bar1.invalidateAll();
        bar3.invalidateAll();
        bar4.invalidateAll();
        requestRebind();
    }

    @Override
    public void setHasData(boolean Visible) {
        this.hasData = Visible;
        synchronized(this) {
            // Only the visible bit is added. Bits already pending, such as 0x100 from a full
            // invalidation, are kept.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // hasData is read after the flags are taken. A value set during the pass is picked up by
        // the rebind that its setter requests.
        boolean visible = hasData;
        int visibleViewVISIBLEViewGONE = 0;
        // 0x180 is the visible bit plus the full-rebind bit, so visibility is applied on the first
        // pass even before setHasData is called. With the default false the card starts out GONE.
        if ((dirtyFlags & 0x180L) != 0) {
            if((dirtyFlags & 0x180L) != 0) {
                if(visible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // For example, setHasData(true) gives View.VISIBLE. Passing false, or never calling
            // it, gives View.GONE, which also removes the card from layout.
            visibleViewVISIBLEViewGONE = ((visible) ? (View.VISIBLE) : (android.view.View.GONE));

            this.cardView.setVisibility(visibleViewVISIBLEViewGONE);
        }
        // The bars run on every pass, even one triggered only by setHasData, and always after the
        // card's visibility is set.
        ViewDataBinding.executeBindingsOn(bar2);
        ViewDataBinding.executeBindingsOn(bar6);
        ViewDataBinding.executeBindingsOn(bar7);
        ViewDataBinding.executeBindingsOn(bar5);
        ViewDataBinding.executeBindingsOn(bar1);
        ViewDataBinding.executeBindingsOn(bar3);
        ViewDataBinding.executeBindingsOn(bar4);
    }
}
