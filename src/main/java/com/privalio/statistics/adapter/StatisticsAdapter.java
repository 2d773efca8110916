/*
 * Backs a statistics dashboard list in which each DashboardItem's type picks the row layout: type
 * 1 gets a bike header row and every other type a chart row. Chart rows are bound to their
 * dashboard row, the whole actualStats list and the loading flag. Header rows get the bike when
 * they are created and the loading flag as their highlight when they are bound. setLoading only
 * stores the flag, so rows reflect it only once they are bound again.
 */
package com.privalio.statistics.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.HealthDashboardItemBinding;
import com.privalio.binding.LayoutStatisticHeaderBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.statistics.adapter2.BikeStatisticViewHolder;
import com.privalio.statistics.adapter2.ChartStatisticViewHolder;
import com.privalio.statistics.listener.StatisticsListener;
import com.privalio.statistics.model.DashboardItem;
import com.privalio.statistics.model.StatisticDashboardModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class StatisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes appear once the list is rebound.
     */
    private final ArrayList<DashboardItem> statistics;
    private final StatisticsListener listener;
    /**
     * Passed whole to every chart row together with that row's own model.
     */
    private final ArrayList<Statistic> actualStats;
    private final Bike bike;
    /**
     * Starts false and is read only in onBindViewHolder.
     */
    private boolean loading;

    public StatisticsAdapter(final ArrayList<DashboardItem> mStatistics, final StatisticsListener mListener, final ArrayList<Statistic> mActualStats, final Bike mBike) {
        Intrinsics.checkNotNullParameter(mStatistics, "mStatistics");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        Intrinsics.checkNotNullParameter(mActualStats, "mActualStats");
        Intrinsics.checkNotNullParameter(mBike, "mBike");
        this.statistics = mStatistics;
        this.listener = mListener;
        this.actualStats = mActualStats;
        this.bike = mBike;
    }

    public final void setLoading(final boolean loading) {
        this.loading = loading;
    }

    @Override
    public int getItemCount() {
        return statistics.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // The base result is discarded; the item's own type is the view type that
        // onCreateViewHolder receives.
        super.getItemViewType(position);
        var item = statistics.get(position);
        return item.getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Guards against an empty list; otherwise position is taken as within range.
        if(!statistics.isEmpty()) {
            var item = statistics.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "mStatistics[position]");
            DashboardItem dashboardItem = item;
            // Only type 2 with a chart holder binds a row; if that item's row is null, the method
            // still returns and leaves the holder as it was last bound.
            if(dashboardItem.getType() == 2 && viewHolder instanceof ChartStatisticViewHolder) {
                StatisticDashboardModel row = dashboardItem.getRow();
                if(row != null) {
                    ((ChartStatisticViewHolder) viewHolder).bindStatistic(row, actualStats, loading);
                    ((ChartStatisticViewHolder) viewHolder).setListener(listener);
                }
                return;
            }
            // Items of types other than 1 and 2 get chart holders, fail this check and are left
            // unbound; header rows use the loading flag as their highlight.
            if(viewHolder instanceof BikeStatisticViewHolder) {
                var holder = (BikeStatisticViewHolder) viewHolder;
                holder.setHighlighted(loading);
                holder.setListener(listener);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Only view type 1 gets the header layout; every other type, including 2, is inflated as a
        // chart row.
        if(viewType != 1) {
            var item = HealthDashboardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(item, "LayoutItemHealthDashboar\u2026.context), parent, false)");
            viewHolder = new ChartStatisticViewHolder(item);
        }
        else {
            var item = LayoutStatisticHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(item, "LayoutStatisticHeaderBin\u2026.context), parent, false)");
            viewHolder = new BikeStatisticViewHolder(item, bike);
        }
        return viewHolder;
    }
}
