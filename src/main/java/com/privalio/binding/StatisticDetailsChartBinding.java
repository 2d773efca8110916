/*
 * Declares typed references to the views of the statistic details chart screen, together with the
 * bound values that a subclass turns into view state. The views include two bar charts, two nested
 * three-text summary cards, an information text layout, a progress bar and a radio group. Callers
 * inflate it through inflate, then set texts, flags and a ReportCallback through the abstract
 * setters. The implementing subclass stores each value and updates the views. Nested layouts are
 * exposed as their own binding objects, so their contents are reached through those bindings.
 */
package com.privalio.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.axa.R;
import com.privalio.statistics.listener.ReportCallback;

public abstract class StatisticDetailsChartBinding extends ViewDataBinding {
    @NonNull
    public final ThreeTextCardBinding summaryCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart barChart;
    @NonNull
    public final LayoutInformationTextBinding information;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart secondBarChart;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final ThreeTextCardBinding secondSummaryCard;
    protected java.lang.String mTitle;
    protected java.lang.String mSubtitle;
    protected java.lang.String mValue;
    protected java.lang.String mUnit;
    /**
     * These flags stay false until their setters are called.
     */
    protected boolean mVisible;
    protected boolean mLoading;
    protected boolean mEmpty;
    protected java.lang.String mStartDate;
    protected java.lang.String mEndDate;
    protected java.lang.String mFooter;
    protected java.lang.String mChartLabel;
    protected java.lang.String mEmptyText;
    protected ReportCallback mStatisticModel;
    /**
     * Receives every view the layout binds, in a fixed order set by the caller, and keeps the ones
     * exposed as public fields. Swapping two arguments of the same type would bind the wrong view
     * without any compile error.
     */
    protected StatisticDetailsChartBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ThreeTextCardBinding summaryCard
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.FrameLayout chartContainer
        , android.widget.RadioButton daysButton
        , com.github.mikephil.charting.charts.BarChart barChart
        , LayoutInformationTextBinding information
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.LinearLayoutCompat footer
        , android.widget.RadioButton monthsButton
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.appcompat.widget.AppCompatImageView secondIcon
        , android.view.View separator
        , androidx.appcompat.widget.AppCompatTextView headerText
        , androidx.appcompat.widget.LinearLayoutCompat footerLayout
        , com.github.mikephil.charting.charts.BarChart secondBarChart
        , android.widget.RadioGroup radioGroup
        , androidx.appcompat.widget.AppCompatTextView actionText
        , ThreeTextCardBinding secondSummaryCard
        , android.widget.RadioButton yearsButton
        , android.widget.RadioButton weeksButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryCard = summaryCard;
        this.constraintLayout = constraintLayout;
        this.barChart = barChart;
        this.information = information;
        this.icon = icon;
        this.progressBar = progressBar;
        this.secondIcon = secondIcon;
        this.headerText = headerText;
        this.secondBarChart = secondBarChart;
        this.radioGroup = radioGroup;
        this.actionText = actionText;
        this.secondSummaryCard = secondSummaryCard;
    }
    public abstract void setTitle(@Nullable java.lang.String Title);
    public abstract void setSubtitle(@Nullable java.lang.String Subtitle);
    public abstract void setValue(@Nullable java.lang.String value);
    public abstract void setUnit(@Nullable java.lang.String unit);
    public abstract void setVisible(boolean visible);
    /**
     * The only getter here. It returns the stored flag and does not read any view.
     */
    public boolean getVisible() {
        return mVisible;
    }
    public abstract void setLoading(boolean loading);
    public abstract void setEmpty(boolean empty);
    public abstract void setStartDate(@Nullable java.lang.String startDate);
    public abstract void setEndDate(@Nullable java.lang.String endDate);
    public abstract void setFooter(@Nullable java.lang.String footer);
    public abstract void setChartLabel(@Nullable java.lang.String chartLabel);
    public abstract void setEmptyText(@Nullable java.lang.String emptyText);
    public abstract void setStatisticModel(@Nullable ReportCallback statisticModel);

    /**
     * Delegates to the four-argument form with DataBindingUtil's default component.
     */
    public static StatisticDetailsChartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StatisticDetailsChartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_statistic_details_chart and returns the
        // binding created for it, typed through the type argument.
        return ViewDataBinding.<StatisticDetailsChartBinding>inflateInternal(inflater, R.layout.fragment_statistic_details_chart, root, attachToRoot, component);
    }
}
