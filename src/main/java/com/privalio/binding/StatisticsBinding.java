/*
 * Binds a statistics screen: two bar charts, a progress bar, a radio group, two icons, two text
 * views and three nested bindings. They are filled from nine string and three boolean inherited
 * fields, plus a ReportCallback that is read only on click. Each setter stores its value, marks
 * one bit in mDirtyFlags under the lock, notifies observers and requests a rebind. executeBindings
 * then copies and clears the bits and updates only the views whose own bit or the full-rebind bit
 * 65536 is set. It runs the nested bindings last. The two icons send clicks through onItemClick to
 * mStatisticModel.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.github.mikephil.charting.charts.BarChart;
import com.privalio.listener.ClickListener;
import com.privalio.statistics.listener.ReportCallback;

public class StatisticsBinding extends StatisticDetailsChartBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits 8 to 32768 each track one field, and 65536 requests a full rebind. The higher bits
     * appear only on the local copy inside executeBindings.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener endClickListener;
    private final View.OnClickListener startClickListener;

    static {
        // Slot 3, the constraintLayout, hosts three included layouts whose bindings fill slots 10,
        // 11 and 12; slots 10 and 11 use the same layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                21);
        sIncludes.setIncludes(
                3,
                new String[]{"layout_statistic_details_info", "layout_statistic_details_info", "layout_information_text"},
                new int[]{10, 11, 12},
                new int[]{R.layout.layout_statistic_details_info, R.layout.layout_statistic_details_info, R.layout.layout_information_text});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(
                R.id.main,
                13);
        sViewsWithIds.put(
                R.id.dayRadioButton,
                14);
        sViewsWithIds.put(
                R.id.weekRadioButton,
                15);
        sViewsWithIds.put(
                R.id.monthRadioButton,
                16);
        sViewsWithIds.put(
                R.id.yearRadioButton,
                17);
        sViewsWithIds.put(
                R.id.statChevronHolder,
                18);
        sViewsWithIds.put(
                R.id.chartHolderFrame,
                19);
        sViewsWithIds.put(
                R.id.shadowView,
                20);
    }


    public StatisticsBinding(final DataBindingComponent component, final View root) {
        // The 21 slots hold the includes in 10 to 12, the id-mapped views in 13 to 20, and views
        // found by tag in the rest.
        this(
                component, root,
                ViewDataBinding.mapBindings(
                        component, root, 21, sIncludes,
                        sViewsWithIds
                )
        );
    }


    private StatisticsBinding(final DataBindingComponent component,
                              final View root,
                              final Object[] bindings) {
        // The 3 is the count of observed local fields passed to ViewDataBinding. The nested
        // bindings arrive already typed from slots 10 to 12.
        super(
                component, root, 3,
                (ThreeTextCardBinding) bindings[11],
                (ConstraintLayout) bindings[3],
                (FrameLayout) bindings[19],
                (RadioButton) bindings[14],
                (BarChart) bindings[7],
                (LayoutInformationTextBinding) bindings[12],
                (AppCompatImageView) bindings[4],
                (LinearLayoutCompat) bindings[13],
                (RadioButton) bindings[16],
                (ContentLoadingProgressBar) bindings[9],
                (AppCompatImageView) bindings[6],
                (View) bindings[20],
                (AppCompatTextView) bindings[5],
                (LinearLayoutCompat) bindings[18],
                (BarChart) bindings[8],
                (RadioGroup) bindings[2],
                (AppCompatTextView) bindings[1],
                (ThreeTextCardBinding) bindings[10],
                (RadioButton) bindings[17],
                (RadioButton) bindings[15]
        );
        this.mDirtyFlags = -1L;
        // Each included binding is registered as contained by this one; the views get their tags
        // cleared.
        setContainedBinding(this.summaryCard);
        this.constraintLayout.setTag(null);
        this.barChart.setTag(null);
        setContainedBinding(this.secondSummaryCard);
        this.icon.setTag(null);
        // rootLayout is not handed to the superclass, so it is kept here from slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.secondIcon.setTag(null);
        this.actionText.setTag(null);
        this.secondBarChart.setTag(null);
        this.radioGroup.setTag(null);
        this.headerText.setTag(null);
        setContainedBinding(this.information);
        setRootTag(root);
        // The ids 1 and 2 select the cases in onItemClick. The endClickListener goes to
        // icon and the startClickListener to secondIcon.
        this.endClickListener = new ClickListener(
                this,
                1);
        this.startClickListener = new ClickListener(
                this,
                2);
        // invalidateAll replaces the -1 above with 65536 and invalidates the nested bindings. The
        // first pass therefore writes every view and attaches both click listeners.
        invalidateAll();
    }


    /**
     * Field bits: 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384 and 32768. Bit
     * 16384, for mStatisticModel, is in no rebind mask because the model is read only on click.
     */
    @Override
    public void setSubtitle(final String subtitle) {
        // Every setter follows this order: store the value, OR its bit in under the lock, notify
        // observers, then request a rebind. OR-ing keeps bits that other setters left pending.
        this.mSubtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setValue(final String value) {
        this.mValue = value;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setUnit(final String unit) {
        this.mUnit = unit;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setEndDate(final String endDate) {
        this.mEndDate = endDate;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setEmpty(final boolean empty) {
        this.mEmpty = empty;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setLoading(final boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setVisible(final boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setTitle(final String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public void setChartLabel(final String chartLabel) {
        this.mChartLabel = chartLabel;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    public void setFooter(final String footer) {
        this.mFooter = footer;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    public void setEmptyText(final String emptyText) {
        this.mEmptyText = emptyText;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void setStartDate(final String startDate) {
        this.mStartDate = startDate;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void setStatisticModel(final ReportCallback mStatisticModel) {
        // The field is written before any rebind, so a click right after this call already reaches
        // the new callback.
        this.mStatisticModel = mStatisticModel;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }


    @Override
    public final void onItemClick(final int arg0, final View arg1) {
        // The id comes from the ClickListener that fired, and any id other than 1 or 2 does
        // nothing. With a null model both cases return without acting.
        switch (arg0) {
            case 1: {
                final ReportCallback javaLangObjectNull = this.mStatisticModel;
                final boolean javaLangObjectNotNull = javaLangObjectNull != null;
                if (javaLangObjectNotNull) {
                    javaLangObjectNull.onRefresh();
                }
                return;
            }
            case 2: {
                final ReportCallback javaLangObjectNull2 = this.mStatisticModel;
                final boolean javaLangObjectNotNull2 = javaLangObjectNull2 != null;
                if (javaLangObjectNotNull2) {
                    javaLangObjectNull2.onReset();
                }
                return;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int barChartVisibility;
        // The flags are taken and zeroed under the lock. A setter running during this pass sets a
        // fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Fields are read after the flags were cleared. A value written in between is used now,
        // and the following pass writes it again.
        String value = this.mValue;
        boolean loading = this.mLoading;
        String footer = this.mFooter;
        String endDate = this.mEndDate;
        String startDate = this.mStartDate;
        String emptyText = this.mEmptyText;
        String unit = this.mUnit;
        String title = this.mTitle;
        String subtitle = this.mSubtitle;
        boolean visible = this.mVisible;
        String chartLabel = this.mChartLabel;
        boolean empty = this.mEmpty;

        // 69632 = 65536 | 4096, covering a full rebind or a visible change.
        long dirtyFlagsD = dirtyFlags & 69632L;
        int progressBarVisibility;
        boolean radioGroupEnabled;

        // Example: after setVisible(false) the flags are 4096, and 4096 & 69632 is 4096. The
        // progress bar then becomes GONE (8), both charts become VISIBLE (0) and the radio group
        // is enabled.
        if (dirtyFlagsD != 0L) {
            if (dirtyFlagsD != 0L) {
                if (visible) {
                    dirtyFlags |= 262144L;
                    dirtyFlags |= 1048576L;
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 131072L;
                    dirtyFlags |= 524288L;
                    dirtyFlags |= 2097152L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE. Both bar charts
            // share one value and are shown only while the progress bar is hidden.
            if (visible) {
                progressBarVisibility = 0;
            } else {
                progressBarVisibility = 8;
            }

            // The radio group is enabled exactly when visible is false.
            radioGroupEnabled = !visible;

            if (visible) {
                barChartVisibility = 8;
            } else {
                barChartVisibility = 0;
            }
        } else {
            // These defaults never reach a view, because every use of them below sits behind the
            // same 69632 mask.
            barChartVisibility = 0;
            progressBarVisibility = 0;
            radioGroupEnabled = false;
        }
        // Masks: 73728 = 65536 | 8192 for chartLabel, and 98304 = 65536 | 32768 for empty.
        long dirtyFlagsF = dirtyFlags & 73728L;
        long dirtyFlagsE = dirtyFlags & 98304L;

        // Each mask pairs one field bit with 65536. For example, 67584 = 65536 | 2048 for
        // subtitle.
        if ((dirtyFlags & 67584L) != 0L) {
            // The first card takes subtitle as its title, value as its value and unit as its
            // subtitle.
            this.summaryCard.setTitle(subtitle);
        }
        if ((dirtyFlags & 65544L) != 0L) {
            this.summaryCard.setValue(value);
        }
        if ((dirtyFlags & 66048L) != 0L) {
            this.summaryCard.setSubtitle(unit);
        }
        if ((dirtyFlags & 69632L) != 0L) {
            this.barChart.setVisibility(barChartVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.secondBarChart.setVisibility(barChartVisibility);
            this.radioGroup.setEnabled(radioGroupEnabled);
        }
        if ((dirtyFlags & 65600L) != 0L) {
            // The second card takes endDate as its subtitle, footer as its title and startDate as
            // its value, each under its own bit.
            this.secondSummaryCard.setSubtitle(endDate);
        }
        // icon, which leads to onRefresh, is enabled by empty. secondIcon, which leads to onReset,
        // is enabled by loading under mask 65552 = 65536 | 16.
        if (dirtyFlagsE != 0L) {
            this.icon.setEnabled(empty);
        }
        // The listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 65536L) != 0L) {
            this.icon.setOnClickListener(this.endClickListener);
            this.secondIcon.setOnClickListener(this.startClickListener);
        }
        if ((dirtyFlags & 65552L) != 0L) {
            this.secondIcon.setEnabled(loading);
        }
        if ((dirtyFlags & 66560L) != 0L) {
            // title goes to actionText and chartLabel goes to headerText through
            // TextViewBindingAdapter, which skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.actionText, title);
        }
        if (dirtyFlagsF != 0L) {
            TextViewBindingAdapter.setText(this.headerText, chartLabel);
        }
        if ((dirtyFlags & 65568L) != 0L) {
            this.secondSummaryCard.setTitle(footer);
        }
        if ((dirtyFlags & 65792L) != 0L) {
            // information receives emptyText under mask 65792 = 65536 | 256.
            this.information.setInformation(emptyText);
        }
        if ((dirtyFlags & 65664L) != 0L) {
            this.secondSummaryCard.setValue(startDate);
        }

        // The nested bindings run last, so the values set on them above take effect in this same
        // pass.
        executeBindingsOn(this.information);
        executeBindingsOn(this.summaryCard);
        executeBindingsOn(this.secondSummaryCard);
    }


    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock, and the nested bindings are asked afterwards
        // outside it. Any one with pending work makes the result true.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.information.hasPendingBindings()) {
            return true;
        }
        if (this.summaryCard.hasPendingBindings()) {
            return true;
        }
        if (this.secondSummaryCard.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        // 65536 marks a full rebind
        synchronized (this) {
            // The assignment drops any single-field bits, and every mask above still matches
            // 65536.
            this.mDirtyFlags = 65536L;
        }

        // The nested bindings are invalidated too, because their own views are not covered by this
        // binding's flags.
        this.information.invalidateAll();
        this.summaryCard.invalidateAll();
        this.secondSummaryCard.invalidateAll();
        requestRebind();
    }


}
