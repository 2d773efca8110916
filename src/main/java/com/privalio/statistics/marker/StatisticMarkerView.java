/*
 * Chart-library marker that shows the date and value of a highlighted entry and places a pointer
 * tail under it. refreshContent looks up the Statistic at the entry's x index and formats its
 * start date, or for DAY its start and end, with a pattern chosen by the interval. It then shows a
 * left, center or right tail depending on how close x is to the chart's edges. That choice also
 * sets tailScale, which getOffset reads afterwards to shift the marker sideways, so the two stay
 * in step. The value line comes from a string resource picked by the chart type.
 */
package com.privalio.statistics.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.privalio.axa.R;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.state2.ChartInterval;
import com.privalio.state2.ChartType;
import com.privalio.util.AppUtils;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

@SuppressLint("ViewConstructor")
public final class StatisticMarkerView extends MarkerView {

    private final Context markerContext;
    private final ChartType chartType;
    /**
     * Looked up by the highlighted entry's x value cast to int, so entry x values must be valid
     * indices into this list.
     */
    private final List<Statistic> statistics;
    /**
     * Null and any interval other than WEEK, MONTH or DAY both get the year formatting.
     */
    private final ChartInterval statisticPeriod;
    private final AppCompatTextView timeTextView;
    private final AppCompatTextView valueTextView;
    private final LinearLayoutCompat markerLayout;
    /**
     * Each show*Tail method leaves exactly one of these three tail views visible; views missing
     * from the layout are skipped.
     */
    private final AppCompatImageView leftTailView;
    private final AppCompatImageView centerTailView;
    private final AppCompatImageView rightTailView;
    // the marker is shifted left by its width divided by this value
    private float tailScale;

    /**
     * Sets up the marker view with the given layout resource.
     *
     * @param mContext        the context
     * @param layoutResource  the layout resource to use for the marker view
     * @param type            the chart type of the shown values
     * @param statistics      the statistics, indexed by the entry x value
     * @param statisticPeriod the interval of the chart, may be null
     */
    public StatisticMarkerView(Context mContext, int layoutResource, ChartType type, List<Statistic> statistics, ChartInterval statisticPeriod) {
        super(mContext, layoutResource);
        markerContext = mContext;
        chartType = type;
        this.statistics = statistics;
        this.statisticPeriod = statisticPeriod;
        // findViewById returns null when the layout lacks the id, which is why every view use
        // below is null-checked.
        timeTextView = findViewById(R.id.statDateTextView);
        valueTextView = findViewById(R.id.statTextView);
        markerLayout = findViewById(R.id.statMarkerMainLayout);
        leftTailView = findViewById(R.id.leftTailImageView);
        centerTailView = findViewById(R.id.centerTailImageView);
        rightTailView = findViewById(R.id.rightTailImageView);
    }


    /**
     * Used together with tailScale 2, which centers the marker over the point.
     */
    private void showCenterTail() {
        if (leftTailView != null) {
            leftTailView.setVisibility(View.GONE);
        }
        if (rightTailView != null) {
            rightTailView.setVisibility(View.GONE);
        }
        if (centerTailView != null) {
            centerTailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used near the chart's left edge, together with a large tailScale, so the marker extends
     * mostly to the right of the point.
     */
    private void showLeftTail() {
        if (leftTailView != null) {
            leftTailView.setVisibility(View.VISIBLE);
        }
        if (rightTailView != null) {
            rightTailView.setVisibility(View.GONE);
        }
        if (centerTailView != null) {
            centerTailView.setVisibility(View.GONE);
        }
    }

    /**
     * Used near the right edge with tailScale 1.02, which shifts the marker almost its full width
     * to the left.
     */
    private void showRightTail() {
        if (leftTailView != null) {
            leftTailView.setVisibility(View.GONE);
        }
        if (rightTailView != null) {
            rightTailView.setVisibility(View.VISIBLE);
        }
        if (centerTailView != null) {
            centerTailView.setVisibility(View.GONE);
        }
    }

    // Year view, also used when no interval is set
    private String formatYearMarker(Entry e, Date from) {
        String time = AppUtils.INSTANCE.formatDate(markerContext, R.string.date_pattern_stat_details_year_marker, from);
        // x below 2 gets the left tail, x above 11 the right tail, and everything between the
        // centered one; for example x = 1.5 gets the left tail and x = 11.5 the right.
        if (e.getX() < 2) {
            tailScale = 18.5f;
            showLeftTail();
        } else if (e.getX() > 11) {
            tailScale = 1.02f;
            showRightTail();
        } else {
            tailScale = 2.0f;
            showCenterTail();
        }
        return time;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // A null entry leaves the marker content unchanged.
        if (e != null) {
            // The value is truncated before the test, so a value of 0.7 also hides the content
            // layout.
            if ((int) e.getY() == 0) {
                if (markerLayout != null) {
                    markerLayout.setVisibility(View.GONE);
                }
            } else {
                if (markerLayout != null) {
                    markerLayout.setVisibility(View.VISIBLE);
                }
            }

            // Throws if x is negative or past the end of the list; a fractional x is truncated,
            // e.g. 3.9 reads index 3.
            Statistic statistic = statistics.get((int) e.getX());
            @SuppressLint("StringFormatInvalid") String time = "";
            Date from = statistic.getFrom();
            // Without both dates the time text stays empty, and tailScale and tail visibility keep
            // their previous values.
            Date till = from != null ? statistic.getTill() : null;
            if (from != null && till != null) {
                if (statisticPeriod == null) {
                    time = formatYearMarker(e, from);
                } else {
                    switch (statisticPeriod) {
                        case WEEK:
                            time = AppUtils.INSTANCE.formatDate(markerContext, R.string.date_pattern_stat_details_month_week_marker, from);
                            if (e.getX() < 1) {
                                tailScale = 18.5f;
                                showLeftTail();
                            } else if (e.getX() > 7) {
                                tailScale = 1.02f;
                                showRightTail();
                            } else {
                                tailScale = 2.0f;
                                showCenterTail();
                            }
                            break;
                        case MONTH:
                            time = AppUtils.INSTANCE.formatDate(markerContext, R.string.date_pattern_stat_details_month_week_marker, from);
                            // MONTH and DAY use a wider left zone (x below 5) and a scale of 40,
                            // which shifts the marker only 1/40 of its width to the left.
                            if (e.getX() < 5) {
                                tailScale = 40;
                                showLeftTail();
                            } else if (e.getX() > 26) {
                                tailScale = 1.02f;
                                showRightTail();
                            } else {
                                tailScale = 2.0f;
                                showCenterTail();
                            }
                            break;
                        case DAY:
                            String fromTime = AppUtils.INSTANCE.formatDate(markerContext, R.string.date_pattern_stat_details_day_marker, from);
                            // DAY shows a "from - till" range, both parts in the day pattern.
                            time = fromTime + " - " + AppUtils.INSTANCE.formatDate(markerContext, R.string.date_pattern_stat_details_day_marker, till);
                            if (e.getX() < 5) {
                                tailScale = 40;
                                showLeftTail();
                            } else if (e.getX() > 23) {
                                tailScale = 1.02f;
                                showRightTail();
                            } else {
                                tailScale = 2.0f;
                                showCenterTail();
                            }
                            break;
                        default:
                            time = formatYearMarker(e, from);
                    }
                }
            }
            if (timeTextView != null) {
                timeTextView.setText(time);
            }

            int subTextId;
            // Only these four chart types have a value string; any other type throws.
            switch (chartType) {
                case SPEED:
                    subTextId = R.string.health_details_all_speed_most;
                    break;
                case CALORIES:
                    subTextId = R.string.health_details_all_calories_most;
                    break;
                case DISTANCE:
                    subTextId = R.string.health_details_all_distance_most;
                    break;
                case CO2:
                    subTextId = R.string.health_details_all_co2_most;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String mostString = markerContext.getString(subTextId);
            // The float value is the only format argument; for DISTANCE it is replaced below by
            // the value divided by 1000, e.g. 2500 becomes 2.5.
            String subTextString = String.format(mostString, e.getY());
            if (chartType == ChartType.DISTANCE) {
                subTextString = String.format(mostString, (e.getY() / 1000));
            }
            if (valueTextView != null) {
                valueTextView.setText(subTextString);
            }
            // Runs after both texts are set, so the base class works with the updated content.
            super.refreshContent(e, highlight);
        }
    }

    public final Context getMContext() {
        return markerContext;
    }

    /**
     * Moves the marker up by its full height so it sits above the point, and left by
     * width/tailScale: with width 200, scale 2 gives -100 (centered), 1.02 gives about -196 (left
     * of the point), and 18.5 or 40 give about -10.8 or -5 (right of it).
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / tailScale), -getHeight());
    }

    public final ChartType getType() {
        return chartType;
    }

}
