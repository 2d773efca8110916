/*
 * Home-screen widget provider that shows the selected bike's name, battery, range, last location
 * and update time, or a login or no-internet layout. onUpdate starts, per widget id, a zip of
 * user, battery and bike fetches that WidgetStateCombiner turns into a WidgetState; success
 * renders bike views, while failure pings a host and renders login views when it answers and
 * no-internet views when not. The last rendered state is kept in a static field for the
 * no-internet views. The refresh bar sends a broadcast that onReceive turns into an update of
 * every widget of this provider.
 */
package com.privalio.component.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.privalio.activity.MainActivity;
import com.privalio.axa.R;
import com.privalio.bike.service.BatteryRepository;
import com.privalio.bike.service.BikeRepository;
import com.privalio.bike.service.UserRepository;
import com.privalio.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public class BikeDetailsWidget extends AppWidgetProvider {
    /**
     * Static so it is shared by every instance of this provider within the process; set by
     * buildBikeViews, cleared by buildLoginViews and read by buildNoInternetViews.
     */
    private static WidgetState latestState;
    /**
     * Holds the fetch and ping subscriptions started by this instance so onDisabled can dispose
     * them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Builds bike views from the state and records it as the latest state; every text goes through
     * setText, which also leaves its view visible.
     */
    private final RemoteViews buildBikeViews(Context context, WidgetState widgetState) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.bike_details_widget);
        latestState = widgetState;
        setText(remoteViews, R.id.bike_name_value, widgetState.getName());
        StringBuilder sb = new StringBuilder();
        // A battery level of 80 gives the text "80% "; an unknown level of -1 still writes "-1% "
        // while the charge bar below is hidden.
        sb.append(widgetState.getBatteryLevel());
        sb.append("% ");
        setText(remoteViews, R.id.battery_value, sb.toString());
        int i = 0;
        if (widgetState.isCharging()) {
            i = R.string.widget_battery_charging_suffix;
        } else if (!widgetState.isCharging()) {
            i = R.string.widget_battery_suffix;
        }
        String string = context.getString(i);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(if (wi\u2026ng.widget_battery_suffix)");
        setText(remoteViews, R.id.battery_suffix, string);
        // A battery level of -1 means the level is unknown and hides the charge bar.
        remoteViews.setViewVisibility(R.id.charge_bar, widgetState.getBatteryLevel() == -1 ? View.GONE : View.VISIBLE);
        String string2 = context.getString(R.string.widget_range_value);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.widget_range_value)");
        // The range is inserted into the widget_range_value format resource and followed by a
        // space; as with the battery, -1 is still formatted but hides the range bar.
        String format = String.format(string2, Arrays.copyOf(new Object[]{Integer.valueOf(widgetState.getRange())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(this, *args)");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(format);
        sb2.append(" ");
        setText(remoteViews, R.id.range_value, sb2.toString());
        remoteViews.setViewVisibility(R.id.range_bar, widgetState.getRange() != -1 ? View.VISIBLE : View.GONE);
        // The host applies these views onto the login views it shows, so the login button goes.
        remoteViews.setViewVisibility(R.id.login_button, View.GONE);
        StringBuilder sb3 = new StringBuilder();
        sb3.append(" ");
        sb3.append(widgetState.getLastLocation());
        setText(remoteViews, R.id.location_value, sb3.toString());
        // The refresh bar sends a broadcast with the action "refresh" back to this provider,
        // handled in onReceive.
        remoteViews.setOnClickPendingIntent(R.id.refreshBar, getRefreshIntent(context, "refresh"));
        Date lastUpdated = widgetState.getLastUpdated();
        // With no update date, or when formatDates returns null, updateText keeps whatever the
        // layout shows.
        if (lastUpdated != null) {
            String formatDates = AppUtils.instance.formatDates(context, R.string.widget_update_string, R.string.widget_date_pattern, lastUpdated);
            if (formatDates != null) {
                setText(remoteViews, R.id.updateText, formatDates);
            }
        }
        return remoteViews;
    }

    /**
     * Builds the bike layout with only the login button shown, which opens MainActivity.
     */
    private final RemoteViews buildLoginViews(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.bike_details_widget);
        // Clearing the latest state keeps a later no-internet view from showing the last bike
        // state's location.
        latestState = null;
        remoteViews.setOnClickPendingIntent(R.id.login_button, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0));
        remoteViews.setViewVisibility(R.id.login_button, View.VISIBLE);
        // The host applies these views onto the bike views it shows, so the last rider's figures go.
        remoteViews.setViewVisibility(R.id.bike_name_value, View.GONE);
        remoteViews.setViewVisibility(R.id.battery_value, View.GONE);
        remoteViews.setViewVisibility(R.id.battery_suffix, View.GONE);
        remoteViews.setViewVisibility(R.id.range_value, View.GONE);
        remoteViews.setViewVisibility(R.id.location_value, View.GONE);
        remoteViews.setViewVisibility(R.id.updateText, View.GONE);
        return remoteViews;
    }

    /**
     * Builds the no-internet layout; updateText shows the time these views are built, not the time
     * of the last fetched state.
     */
    private final RemoteViews buildNoInternetViews(Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.bike_details_widget_no_internet);
        remoteViews.setOnClickPendingIntent(R.id.refreshBar, getRefreshIntent(context, "refresh"));
        String formatDates = AppUtils.instance.formatDates(context, R.string.widget_update_string, R.string.widget_date_pattern, new Date());
        setText(remoteViews, R.id.updateText, formatDates);
        // With a previous bike state, its last location and the time it was combined appear in the
        // backup location area; without one, that area is hidden.
        WidgetState widgetState = latestState;
        if (widgetState != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(" ");
            sb.append(widgetState.getLastLocation());
            setText(remoteViews, R.id.backup_location_value, sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(context.getString(R.string.last_seen_at_prefix));
            sb2.append(" ");
            Date lastUpdated = widgetState.getLastUpdated();
            sb2.append(lastUpdated != null ? AppUtils.instance.formatDate(context, R.string.widget_date_pattern, lastUpdated) : null);
            setText(remoteViews, R.id.seen_at, sb2.toString());
            remoteViews.setViewVisibility(R.id.backup_location, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.backup_location, View.GONE);
        }
        return remoteViews;
    }

    /**
     * Explicit broadcast to this provider class with the given action; with request code 0 and
     * flags 0, every widget id gets the same PendingIntent.
     */
    private final PendingIntent getRefreshIntent(Context context, String refresh) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(refresh);
        return PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    /**
     * Runs one ping to a fixed host as a separate process and blocks until it exits; exit status 0
     * counts as online. It throws if the process cannot start or the wait is interrupted, so it
     * runs off the main thread.
     */
    private final boolean isOnline() throws IOException, InterruptedException {
        return Runtime.getRuntime().exec("ping -c 1 google.com").waitFor() == 0;
    }

    private final void updateWidget(Context context, AppWidgetManager appWidgetManager, int widgetId) {
        // Without a stored selected_bike_id, -1 is passed to the battery and bike fetches.
        int i = PreferenceManager.getDefaultSharedPreferences(context).getInt("selected_bike_id", -1);
        Observable fetchCurrentUser2 = new UserRepository().fetchCurrentUser();
        Observable fetchCurrentBatteryState2 = new BatteryRepository().fetchCurrentBatteryState(i);
        Observable fetchBike = new BikeRepository().fetchBike(i);
        // zip emits once all three fetches have each produced a value and errors as soon as any of
        // them fails, sending control to the error consumer below.
        this.disposables.add(Observable.zip(fetchCurrentUser2, fetchCurrentBatteryState2, fetchBike, new WidgetStateCombiner(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WidgetState>() {
            @Override
            public final void accept(WidgetState widgetState) {
                Intrinsics.checkNotNullExpressionValue(widgetState, "it");
                // updateAppWidget applies the bike views onto the views this widget id shows
                // (a login layout is the same layout).
                appWidgetManager.updateAppWidget(widgetId, buildBikeViews(context, widgetState));
            }
        }, new Consumer<Throwable>() {
            // A failed fetch while the network is reachable falls back to the login views
            @Override
            public final void accept(Throwable e) throws IOException, InterruptedException {
                // The ping runs on an io thread; the views are built and applied on the main
                // thread.
                disposables.add(Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws IOException, InterruptedException {
                        return isOnline();
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean online) {
                        RemoteViews views;
                        if (online) {
                            views = buildLoginViews(context);
                        } else {
                            views = buildNoInternetViews(context);
                        }
                        appWidgetManager.updateAppWidget(widgetId, views);
                    }
                }));
            }
        }));
    }

    @Override
    public void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Disposing the composite cancels the fetches and pings this instance started; anything
        // added to it afterwards is disposed at once.
        this.disposables.dispose();
    }

    @Override
    public void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The base class dispatches standard widget broadcasts, including the update sent below,
        // to onUpdate and the other callbacks; the custom refresh action is not one of them.
        super.onReceive(context, intent);
        // A refresh shows a toast and rebroadcasts a standard update carrying every widget id of
        // this provider, so all of its widgets reload, not only the tapped one.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "refresh")) {
            Toast.makeText(context, context.getString(R.string.refresh_widget), Toast.LENGTH_SHORT).show();
            Intent intent2 = new Intent(context, BikeDetailsWidget.class);
            intent2.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, BikeDetailsWidget.class));
            Intrinsics.checkNotNullExpressionValue(appWidgetIds, "AppWidgetManager.getInst…tailsWidget::class.java))");
            intent2.putExtra("appWidgetIds", appWidgetIds);
            context.sendBroadcast(intent2);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        int length = appWidgetIds.length;
        int i = 0;
        // Each widget id gets its own set of three fetches; an empty id array starts none.
        while (i < length) {
            updateWidget(context, appWidgetManager, appWidgetIds[i]);
            i++;
        }
    }

    /**
     * Sets the text and leaves the view visible, because RemoteViews actions apply in order and
     * VISIBLE is the last one. The text must not be null, or the null check throws.
     */
    public final void setText(RemoteViews remoteViews, int viewId, String text) {
        Intrinsics.checkNotNullParameter(remoteViews, "$this$setText");
        Intrinsics.checkNotNullParameter(text, "text");
        remoteViews.setTextViewText(viewId, text);
        remoteViews.setViewVisibility(viewId, View.GONE);
        remoteViews.setViewVisibility(viewId, View.VISIBLE);
    }
}
