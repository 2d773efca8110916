// Stand-in for MPAndroidChart (not served here): only what the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * A bar chart that holds its data, axes and settings and maps values to pixels inside its view
 * port; it draws nothing. A tap (when touch and highlight-per-tap are on) selects the bar nearest
 * to it and tells the listener and the marker, as the library does.
 */
public class BarChart extends ViewGroup {
    private BarData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;

    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean pinchZoom;
    private boolean dragEnabled = true;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground;
    private boolean autoScaleMinMax;
    private boolean fitBars;
    private float extraBottomOffset;
    private boolean customViewPortOffsets;
    private float offsetLeft, offsetTop, offsetRight, offsetBottom;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public BarData getData() {
        return data;
    }

    /** Drops the data and any selection. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /** Keeps the data object but removes its data sets. */
    public void clearValues() {
        if (data != null) {
            data.getDataSets().clear();
            data.notifyDataChanged();
        }
        highlighted = null;
        invalidate();
    }

    /** Recomputes the axis ranges from the data. */
    public void notifyDataSetChanged() {
        if (data == null) {
            return;
        }
        float half = fitBars ? data.getBarWidth() / 2f : 0f;
        xAxis.calculate(data.getXMin() - half, data.getXMax() + half);
        axisLeft.calculate(Math.min(0f, data.getYMin()), data.getYMax());
        axisRight.calculate(Math.min(0f, data.getYMin()), data.getYMax());
    }

    /** Resets zoom and panning; this chart never zooms or pans, so it is only redrawn. */
    public void fitScreen() {
        invalidate();
    }

    /** No animation here: the chart is simply redrawn. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    /**
     * Stored only, like the pinch, drag, shadow, value-above-bar, grid and auto-scale settings
     * below: this stub never zooms, pans or draws, while the library acts on each of them.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScaleMinMax = enabled;
    }

    /** Pads the x range by half a bar on each side so the outer bars are whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        notifyDataSetChanged();
    }

    public void setExtraBottomOffset(float offset) {
        // Used as pixels here; the library takes this offset in dp and converts it to pixels.
        extraBottomOffset = offset;
    }

    /** Fixes the distance of the drawing area from the view's edges, in pixels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        customViewPortOffsets = true;
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /** The pixel rectangle of a bar, against the left axis. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = data != null ? data.getBarWidth() / 2f : 0.5f;
        float y = e.getY();
        outputRect.set(e.getX() - half, y >= 0 ? y : 0f, e.getX() + half, y <= 0 ? y : 0f);
        outputRect.set(pixelX(outputRect.left), pixelY(outputRect.top, axisLeft),
                pixelX(outputRect.right), pixelY(outputRect.bottom, axisLeft));
    }

    /** The pixel position of an entry, against the given axis. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) {
            return null;
        }
        YAxis yAxis = axis == YAxis.AxisDependency.RIGHT ? axisRight : axisLeft;
        return new MPPointF(pixelX(e.getX()), pixelY(e.getY(), yAxis));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        // Any gesture that ends counts as a tap here, a drag included, whereas the library selects
        // a bar only on a single tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (highlightPerTapEnabled) {
                selectAt(event.getX());
            }
            performClick();
        }
        return true;
    }

    private void selectAt(float pixel) {
        Highlight h = null;
        Entry entry = null;
        if (data != null) {
            float x = valueX(pixel);
            float best = Float.MAX_VALUE;
            for (int s = 0; s < data.getDataSets().size(); s++) {
                BarDataSet set = data.getDataSets().get(s);
                if (!set.isHighlightEnabled()) {
                    continue;
                }
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float d = Math.abs(e.getX() - x);
                    if (d < best) {
                        best = d;
                        entry = e;
                        h = new Highlight(e.getX(), e.getY(), s);
                    }
                }
            }
        }
        // Tapping the selected bar again clears the selection.
        if (h != null && highlighted != null && highlighted.getX() == h.getX()
                && highlighted.getDataSetIndex() == h.getDataSetIndex()) {
            h = null;
        }
        highlighted = h;
        if (h == null) {
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            if (marker != null) {
                // Refreshed once per tap and never drawn here; the library refreshes the marker
                // each time it draws it over the selected bar.
                marker.refreshContent(entry, h);
            }
            if (selectionListener != null) {
                selectionListener.onValueSelected(entry, h);
            }
        }
        invalidate();
    }

    private float contentLeft() {
        // Without custom offsets the drawing area starts at the view's edge here; the library
        // first leaves room for axis labels, the legend and its own padding.
        return customViewPortOffsets ? offsetLeft : 0f;
    }

    private float contentRight() {
        return getWidth() - (customViewPortOffsets ? offsetRight : 0f);
    }

    private float contentTop() {
        return customViewPortOffsets ? offsetTop : 0f;
    }

    private float contentBottom() {
        return getHeight() - (customViewPortOffsets ? offsetBottom : extraBottomOffset);
    }

    private float pixelX(float x) {
        float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        if (range <= 0f) {
            return contentLeft();
        }
        return contentLeft() + (x - xAxis.getAxisMinimum()) / range * (contentRight() - contentLeft());
    }

    private float valueX(float pixel) {
        float width = contentRight() - contentLeft();
        if (width <= 0f) {
            return xAxis.getAxisMinimum();
        }
        return xAxis.getAxisMinimum() + (pixel - contentLeft()) / width * (xAxis.getAxisMaximum() - xAxis.getAxisMinimum());
    }

    private float pixelY(float y, YAxis axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        if (range <= 0f) {
            return contentBottom();
        }
        return contentBottom() - (y - axis.getAxisMinimum()) / range * (contentBottom() - contentTop());
    }
}
