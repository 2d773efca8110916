package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.axa.R;
import com.privalio.statistics.listener.ChartClickListener;
import com.privalio.listener.ClickListener;

/**
 * Binds the statistic dashboard item: the label goes to valueText and clicks on the inner frame
 * are forwarded to dataPoint.
 */
public class StatisticDashboardItemBinding extends HealthDashboardItemBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    private final FrameLayout mboundView0;
    private final FrameLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    static {
        // The values are indices into the bindings array that mapBindings fills; the constructor casts
        // bindings[3] to bindings[6] to these views, so they must match.
        sViewsWithIds.put(R.id.statisticDashboardItemMainLayout, 3);
        sViewsWithIds.put(R.id.showTextView, 4);
        sViewsWithIds.put(R.id.dummyChart, 5);
        sViewsWithIds.put(R.id.statisticDashboardItemBarChart, 6);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public StatisticDashboardItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 7 covers indices 0 to 6; adding a view with a higher index needs a larger
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StatisticDashboardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.github.mikephil.charting.charts.BarChart) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickListener(this, 1);
        // Sets only bit 0x4, so the first executeBindings() attaches the click listener and also sets the label,
        // because the label test mask 0x5 includes 0x4.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change is still waiting to be written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            // Bit 0x1 marks the label as changed; executeBindings() tests it through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(230);
        super.requestRebind();
    }
    @Override
    public void setDataPoint(ChartClickListener DataPoint) {
        this.dataPoint = DataPoint;
        synchronized(this) {
            // Bit 0x2 marks dataPoint as changed; executeBindings() never tests it, because the click callback
            // reads the field when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(250);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int _internalCallbackClickedIndex, android.view.View _internalCallbackView) {
        // localize variables for thread safety
        // dataPoint
        ChartClickListener dataPoint = this.dataPoint;
        // dataPoint != null
        boolean dataPointNotNull = (dataPoint) != (null);
        if (dataPointNotNull) {
            dataPoint.onChartClick();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setter running during executeBindings() marks a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;

        // The listener object never changes, so it is attached only on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, label);
        }
    }
}
