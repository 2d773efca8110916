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

/**
 * Binds the statistics chart screen. Its full-rebind bit is 65536, and every field bit is below
 * it.
 */
public class StatisticsBinding extends StatisticDetailsChartBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener endClickListener;
    private final View.OnClickListener startClickListener;

    static {
        // There are 21 slots. Slot 3 hosts three includes: two detail-info cards in slots 10 and
        // 11, and an information text in slot 12.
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


    /**
     * The slot count 21 must match the IncludedLayouts size and the highest index used, which is
     * 20.
     */
    public StatisticsBinding(final DataBindingComponent component, final View root) {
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
        // The value 3 is the local field count. The casts are positional and must follow the
        // parameter order of StatisticDetailsChartBinding.
        super(
                component, root, 3,
                (ThreeTextCardBinding) bindings[11],
                (ConstraintLayout) bindings[3],
                (FrameLayout) bindings[19],
                (RadioButton) bindings[14],
                (BarChart) bindings[7],
                (InformationTextBinding) bindings[12],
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
                (RadioButton) bindings[15],
                (RadioButton) bindings[17]
        );
        this.mDirtyFlags = -1L;
        setContainedBinding(this.statsCard);
        this.headerContainer.setTag(null);
        this.chartHolderFrame.setTag(null);
        setContainedBinding(this.descriptionView);
        this.previousButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chartContainer.setTag(null);
        this.nextButton.setTag(null);
        this.unitText.setTag(null);
        this.chartPlaceholder.setTag(null);
        this.chartView.setTag(null);
        this.infoTextView.setTag(null);
        setContainedBinding(this.informationCard);
        setRootTag(root);
        // The ids 1 and 2 select the cases in onItemClick. The endClickListener goes to
        // previousButton and the startClickListener to nextButton.
        this.endClickListener = new ClickListener(
                this,
                1);
        this.startClickListener = new ClickListener(
                this,
                2);
        invalidateAll();
    }


    /**
     * Field bits: 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384 and 32768. Bit
     * 16384, for statisticModel, is in no rebind mask because the model is read only on click.
     */
    @Override
    public void setStatsTitle(final String statsTitle) {
        this.statsTitle = statsTitle;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setStatsValue(final String statsValue) {
        this.statsValue = statsValue;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setCaption(final String caption) {
        this.caption = caption;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setDescription(final String description) {
        this.description = description;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public void setChartEnabled(final boolean chartEnabled) {
        this.chartEnabled = chartEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setNextEnabled(final boolean nextEnabled) {
        this.nextEnabled = nextEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setChartVisible(final boolean chartVisible) {
        this.chartVisible = chartVisible;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public void setStatsUnit(final String statsUnit) {
        this.statsUnit = statsUnit;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public void setInfoText(final String infoText) {
        this.infoText = infoText;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }

    @Override
    public void setInformationTitle(final String informationTitle) {
        this.informationTitle = informationTitle;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Override
    public void setInformationMessage(final String informationMessage) {
        this.informationMessage = informationMessage;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void setInformationAction(final String informationAction) {
        this.informationAction = informationAction;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public void setStatisticModel(final ReportCallback statisticModel) {
        this.statisticModel = statisticModel;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }


    /**
     * With no model set, a click does nothing.
     */
    @Override
    public final void onItemClick(final int arg0, final View arg1) {
        switch (arg0) {
            case 1: {
                final ReportCallback javaLangObjectNull = this.statisticModel;
                final boolean javaLangObjectNotNull = javaLangObjectNull != null;
                if (javaLangObjectNotNull) {
                    javaLangObjectNull.onRefresh();
                }
                return;
            }
            case 2: {
                final ReportCallback javaLangObjectNull2 = this.statisticModel;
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
        // Flags are taken and cleared under the lock, so a setter running mid-pass schedules
        // another pass.
        long dirtyFlags;
        int chartHolderFrameVisibility;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String statsValue = this.statsValue;
        boolean nextEnabled = this.nextEnabled;
        String informationTitle = this.informationTitle;
        String description = this.description;
        String informationAction = this.informationAction;
        String informationMessage = this.informationMessage;
        String caption = this.caption;
        String statsUnit = this.statsUnit;
        String statsTitle = this.statsTitle;
        boolean chartVisible = this.chartVisible;
        String infoText = this.infoText;
        boolean chartEnabled = this.chartEnabled;

        // 69632 = 65536 | 4096, covering a full rebind or a chartVisible change.
        long dirtyFlagsD = dirtyFlags & 69632L;
        int chartContainerVisibility;
        boolean chartViewEnabled;

        if (dirtyFlagsD != 0L) {
            if (dirtyFlagsD != 0L) {
                if (chartVisible) {
                    dirtyFlags |= 262144L;
                    dirtyFlags |= 1048576L;
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 131072L;
                    dirtyFlags |= 524288L;
                    dirtyFlags |= 2097152L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE. The chart holder frame and the placeholder
            // share one value and are shown only while the container is hidden.
            if (chartVisible) {
                chartContainerVisibility = 0;
            } else {
                chartContainerVisibility = 8;
            }

            // The chart view is enabled exactly when chartVisible is false.
            chartViewEnabled = !chartVisible;

            if (chartVisible) {
                chartHolderFrameVisibility = 8;
            } else {
                chartHolderFrameVisibility = 0;
            }
        } else {
            chartHolderFrameVisibility = 0;
            chartContainerVisibility = 0;
            chartViewEnabled = false;
        }
        // Masks: 73728 = 65536 | 8192 for infoText, and 98304 = 65536 | 32768 for chartEnabled.
        long dirtyFlagsF = dirtyFlags & 73728L;
        long dirtyFlagsE = dirtyFlags & 98304L;

        // Each mask pairs one field bit with 65536. For example, 67584 = 65536 | 2048 for
        // statsTitle.
        if ((dirtyFlags & 67584L) != 0L) {
            this.statsCard.setPrimaryText(statsTitle);
        }
        if ((dirtyFlags & 65544L) != 0L) {
            this.statsCard.setSecondaryText(statsValue);
        }
        if ((dirtyFlags & 66048L) != 0L) {
            this.statsCard.setTertiaryText(caption);
        }
        if ((dirtyFlags & 69632L) != 0L) {
            this.chartHolderFrame.setVisibility(chartHolderFrameVisibility);
            this.chartContainer.setVisibility(chartContainerVisibility);
            this.chartPlaceholder.setVisibility(chartHolderFrameVisibility);
            this.chartView.setEnabled(chartViewEnabled);
        }
        if ((dirtyFlags & 65600L) != 0L) {
            this.descriptionView.setTertiaryText(description);
        }
        if (dirtyFlagsE != 0L) {
            this.previousButton.setEnabled(chartEnabled);
        }
        // Listeners do not depend on any field, so they are attached only on a full rebind.
        if ((dirtyFlags & 65536L) != 0L) {
            this.previousButton.setOnClickListener(this.endClickListener);
            this.nextButton.setOnClickListener(this.startClickListener);
        }
        if ((dirtyFlags & 65552L) != 0L) {
            this.nextButton.setEnabled(nextEnabled);
        }
        if ((dirtyFlags & 66560L) != 0L) {
            TextViewBindingAdapter.g(this.unitText, statsUnit);
        }
        if (dirtyFlagsF != 0L) {
            TextViewBindingAdapter.g(this.infoTextView, infoText);
        }
        if ((dirtyFlags & 65568L) != 0L) {
            this.informationCard.setTitle(informationTitle);
        }
        if ((dirtyFlags & 65792L) != 0L) {
            this.informationCard.setMessage(informationMessage);
        }
        if ((dirtyFlags & 65664L) != 0L) {
            this.informationCard.setAction(informationAction);
        }

        // Included cards are flushed after their inputs are set, so new text shows in the same
        // pass.
        executeBindingsOn(this.informationCard);
        executeBindingsOn(this.statsCard);
        executeBindingsOn(this.descriptionView);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.informationCard.hasPendingBindings()) {
            return true;
        }
        if (this.statsCard.hasPendingBindings()) {
            return true;
        }
        if (this.descriptionView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        // 65536 marks a full rebind
        synchronized (this) {
            // The flags are replaced rather than OR-ed, because the full-rebind bit covers every
            // field mask.
            this.mDirtyFlags = 65536L;
        }

        this.informationCard.invalidateAll();
        this.statsCard.invalidateAll();
        this.descriptionView.invalidateAll();
        requestRebind();
    }


}
