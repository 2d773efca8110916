/*
 * Loads daily statistics for the current calendar month when a PositionEvent passes through the
 * store. The middleware computes the month's bounds with Joda-Time, reads the event's position as
 * the bike id, and calls loadStatistics. loadStatistics runs the request on a new
 * StatisticsService and dispatches StatisticsLoadedEvent with the list, or DeleteFailureEvent with
 * the error. The event continues down the chain at once; the result follows asynchronously, and
 * the subscription joins the store's shared disposables.
 */
package com.privalio.middleware;

import com.privalio.registration.enums.StatisticType;
import com.privalio.bike.service.StatisticsService;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.DeleteFailureEvent;
import com.privalio.actions.PositionEvent;
import com.privalio.actions.StatisticsLoadedEvent;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final public class StatisticsMiddleware {

    /**
     * Shared instance, narrowed from the factory's raw Function2 to the curried middleware shape.
     */
    private static final Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>> middleware =
            (Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>>) StatisticsMiddlewareFactory.INSTANCE;

    /**
     * Accepts any type and date range; in this file the middleware calls it only with DAILY and
     * the current month's bounds.
     */
    public static final void loadStatistics(int bike, StatisticType type, Date from, Date till, final Function1<? super org.rekotlin.Action, Unit> dispatch) {
        final StatisticsService statisticsService = new StatisticsService();

        // The request runs on the scheduler from Schedulers.io(), and results are dispatched on the
        // Android main thread.
        Disposable disposable = statisticsService.fetchStatistics(bike, type, from, till).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<Statistic>>() {
            @Override
            public final void accept(List<Statistic> it) {
                dispatch.invoke(new StatisticsLoadedEvent(it));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                dispatch.invoke(new DeleteFailureEvent(it));
            }
        });

        // Registered in the store's shared disposables.
        AppStore.getDisposables().add(disposable);
    }

    public static Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>> getMiddleware() {
        return middleware;
    }

    // Loads the daily statistics of the current month for each handled action, then passes every action on.
    static final class StatisticsMiddlewareFactory
            extends Lambda
            implements Function2 {

        /**
         * Stateless singleton.
         */
        public final static StatisticsMiddlewareFactory INSTANCE = new StatisticsMiddlewareFactory();

        StatisticsMiddlewareFactory() {
            // Arity 2: dispatch and getState.
            super(2);
        }

        /**
         * Captures dispatch so the statistics result goes back through the whole chain.
         */
        public final Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>> invoke(final Function1<? super org.rekotlin.Action, Unit> dispatch, Function0<AppState> getState) {
            return new Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>() {
                @Override
                public Function1<org.rekotlin.Action, Unit> invoke(final Function1<? super org.rekotlin.Action, Unit> next) {
                    return new Function1<org.rekotlin.Action, Unit>() {

                        public final void handleAction(org.rekotlin.Action action) {
                            if (action instanceof PositionEvent) {
                                // Start of the month in the default time zone. For example, on 14
                                // February at 10:30:15 this becomes 1 February 00:00:00.
                                Date from = DateTime.now().withDayOfMonth(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).toDate();

                                // dayOfMonth().getMaximumValue() is the length of the current
                                // month, so the end is 31 January, 28 or 29 February, or 30 April
                                // at 23:59:59. The range covers the whole month, not just up to
                                // today.
                                Date till = DateTime.now().withDayOfMonth(DateTime.now().dayOfMonth().getMaximumValue()).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toDate();

                                // The event's position is used as the bike id.
                                loadStatistics(((PositionEvent) action).getPosition(), StatisticType.DAILY, from, till, dispatch);
                            }

                            // Runs for every action, after the statistics request has been
                            // started.
                            next.invoke(action);
                        }

                        @Override
                        public Unit invoke(org.rekotlin.Action action) {
                            this.handleAction(action);
                            // Wraps the void handler in Kotlin's Unit result.
                            return Unit.INSTANCE;
                        }
                    };
                }
            };
        }

        @Override
        public Object invoke(Object dispatch, Object getState) {
            // Erased bridge for raw Function2 calls; other argument types throw
            // ClassCastException.
            return invoke((Function1<? super org.rekotlin.Action, Unit>) dispatch, (Function0<AppState>) getState);
        }
    }
}
