/*
 * Builds a bike's header card in the statistics list and decides once, in the constructor, whether
 * its report area is enabled. It finds the week number of this week's Monday at midnight. It
 * compares that with the last seen week stored per bike id in the default shared preferences, and
 * then with the bike's week start date. Every branch also copies the health dashboard's weekly
 * report flag into the binding. Card clicks go to a StatisticsListener that is set after
 * construction.
 */
package com.privalio.statistics.adapter2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.LayoutStatisticHeaderBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.statistics.listener.BikeCardListener;
import com.privalio.statistics.listener.StatisticsListener;
import com.privalio.features.FeatureManager;
import com.privalio.features.HealthDashboardFeature;
import com.privalio.util.AppUtils;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public final class BikeStatisticViewHolder extends RecyclerView.ViewHolder implements BikeCardListener {
    private final LayoutStatisticHeaderBinding binding;
    private final Bike bike;
    /**
     * Null until setListener is called, so clicks before that are dropped.
     */
    private StatisticsListener listener;

    public BikeStatisticViewHolder(LayoutStatisticHeaderBinding mBinding, Bike mBike) {
        super(mBinding.getRoot());
        binding = mBinding;
        bike = mBike;
        mBinding.setBike(mBike);
        // Gives Monday 00:00:00 of the current week in the default time zone; the milliseconds
        // from now are kept, which does not change the week or year read below.
        Date checkDate = DateTime.now()
                .withDayOfWeek(1)
                .withHourOfDay(0)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0).toDate();

        // Calendar.getInstance uses the device locale's week rules, so the same date can give a
        // different WEEK_OF_YEAR in another locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(checkDate);

        int id = calendar.get(Calendar.WEEK_OF_YEAR);
        // The year is read now because calendar is later reset to the bike's start date, and the
        // year check compares the two.
        int year = calendar.get(Calendar.YEAR);

        FrameLayout card = mBinding.card;
        Context context = card.getContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The key is per bike, and the value is -1 when no week was ever stored for this bike.
        int lastSeenWeek = prefs.getInt("weeklyReportSeenWeek" + mBike.getId(), -1);

        mBinding.setStatistics(this);
        // Details start shown, and setHighlighted can hide them afterwards.
        mBinding.setShowDetails(true);

        // The header stays enabled when the stored week number matches this week's; the year is
        // not compared in this branch.
        if (id == lastSeenWeek || id == -1) {
            updatePremiumState();

            ViewGroup contentLayout = mBinding.contentLayout;
            contentLayout.setEnabled(true);
            ImageView icon = mBinding.icon;
            icon.setVisibility(View.VISIBLE);
        } else {
            FrameLayout cardView = mBinding.card;
            Context context1 = cardView.getContext();
            // From here on, calendar holds the bike's week start date, not this week's Monday.
            Date weekStartDate = AppUtils.INSTANCE.getWeekStartDate(context1, mBike);
            calendar.setTime(weekStartDate);
            // The header is only disabled when the last seen week lies before the bike's start week of the current year
            if (lastSeenWeek == -1 || lastSeenWeek >= calendar.get(Calendar.WEEK_OF_YEAR) || year != calendar.get(Calendar.YEAR)) {
                updatePremiumState();

                ViewGroup contentLayout = mBinding.contentLayout;
                contentLayout.setEnabled(true);
                ImageView icon = mBinding.icon;
                icon.setVisibility(View.VISIBLE);
            } else {
                // Example: last seen week 10, bike start week 12, both in this year: no enabling
                // condition holds, so the content is disabled and the icon is hidden but keeps its
                // layout space.
                updatePremiumState();

                ViewGroup contentLayout = mBinding.contentLayout;
                contentLayout.setEnabled(false);
                ImageView icon = mBinding.icon;
                icon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Copies the health dashboard's weekly report flag into the binding's showLoading, and falls
     * back to false when the manager or the feature is null.
     */
    private final void updatePremiumState() {
        LayoutStatisticHeaderBinding binding = this.binding;
        FeatureManager featureManager = FeatureManager.companion.getInstance();
        boolean weeklyReport = false;

        if (featureManager != null) {
            HealthDashboardFeature healthDashboard = featureManager.getHealthDashboard();

            if (healthDashboard != null) {
                weeklyReport = healthDashboard.getWeeklyReport();
            }
        }

        binding.setShowLoading(weeklyReport);
    }

    @Override
    public void onCardClick() {
        if (listener != null) {
            listener.onReportRequested();
        }
    }

    /**
     * Overrides the showDetails value of true set in the constructor.
     */
    public final void setHighlighted(boolean highlighted) {
        binding.setShowDetails(highlighted);
    }

    public final void setListener(StatisticsListener listener) {
        this.listener = listener;
    }
}
