/*
 * Turns each DateRangeEvent into four driving-behaviour report requests. When all four have
 * answered, it dispatches one DrivingReportsEvent that carries them. The store calls the factory
 * with dispatch, and the factory returns a ReportEpicMiddleware holding that dispatch. That
 * middleware wraps next in a handler that sees every action. The handler dispatches
 * ReportsLoadingEvent, then calls loadReports, which zips the requests on the io scheduler, packs
 * the results with ReportCombiner and dispatches on the main thread. Each subscription is added to
 * AppStore.getDisposables().
 */
package com.privalio.middleware;

import com.privalio.registration.enums.GroupingType;
import com.privalio.bike.service.DrivingBehaviourReportService;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.DateRangeEvent;
import com.privalio.actions.DrivingReportsEvent;
import com.privalio.actions.NoOpEvent;
import com.privalio.store.actions.ReportsLoadingEvent;
import com.privalio.state2.WeeklyReportPackage;

import java.util.Date;

public final class DrivingReportEpics {

    // Middleware that loads the driving reports for a requested date range.
    private static final kotlin.jvm.functions.Function2<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function0<AppState>, kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>> epic = (kotlin.jvm.functions.Function2) ReportEpicMiddlewareFactory.INSTANCE;

    /**
     * The null checks throw before any service is created, so a missing date or dispatch never
     * starts a request. Two requests group by TIME_OF_DAY and two by DAY_OF_WEEK; within each pair
     * one is global and one is for the user. Only the user requests take days.
     */
    public static final void loadReports(final int days, Date mFrom, Date mTill, final kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mFrom, "mFrom");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter( mTill, "mTill");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        final io.reactivex.Observable<CTDrivingBehaviourReportModel> globalUserReport =
                (new DrivingBehaviourReportService()).getGlobalDrivingBehaviour(
                        mFrom, mTill, GroupingType.TIME_OF_DAY);
        final io.reactivex.Observable<CTDrivingBehaviourReportModel> userReport =
                (new DrivingBehaviourReportService()).getDrivingBehaviour(days,
                        mFrom, mTill, GroupingType.TIME_OF_DAY);
        final io.reactivex.Observable<CTDrivingBehaviourReportModel> dailyGlobalUserReport =
                (new DrivingBehaviourReportService()).getGlobalDrivingBehaviour(
                        mFrom, mTill, GroupingType.DAY_OF_WEEK);
        final io.reactivex.Observable<CTDrivingBehaviourReportModel> dailyUserReport =
                (new DrivingBehaviourReportService()).getDrivingBehaviour(days,
                        mFrom, mTill, GroupingType.DAY_OF_WEEK);
        // ReportCombiner takes the four results by position, so reordering these sources would
        // swap reports in the dispatched event. zip emits only after every source has emitted,
        // pairing their n-th items. If any source fails, the error consumer runs and no
        // DrivingReportsEvent is sent for that range. Both consumers run on the Android main
        // thread.
        final io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.zip(globalUserReport, userReport, dailyGlobalUserReport,
                dailyUserReport, (io.reactivex.functions.Function4<CTDrivingBehaviourReportModel, CTDrivingBehaviourReportModel, CTDrivingBehaviourReportModel, CTDrivingBehaviourReportModel, WeeklyReportPackage>)ReportCombiner.INSTANCE
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<WeeklyReportPackage>() {
                    @Override
                    public final void accept(WeeklyReportPackage report) {
                        dispatch.invoke(new DrivingReportsEvent(report.getGlobalUser(), report.getBikeUser(),
                                report.getGlobalUserDaily(), report.getBikeUserDaily()));
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        // Failures from any service call or from the combiner's null checks arrive
                        // here. They are wrapped in NoOpEvent and dispatched, so the error reaches
                        // the store as an action rather than being thrown.
                        dispatch.invoke(new NoOpEvent(throwable));
                    }
                });
        // The subscription is kept rather than discarded, so whoever owns this collection can
        // cancel a request that is still in flight.
        AppStore.getDisposables().add(disposable);
    }

    public static final kotlin.jvm.functions.Function2<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function0<AppState>, kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>>
    getEpic() {
        return epic;
    }

    /**
     * Stateless zip combiner that packs the four results into one WeeklyReportPackage, in the
     * order the zip passes them, so a single INSTANCE is reused.
     */
    static final class ReportCombiner<T1, T2, T3, T4, R> implements io.reactivex.functions.Function4<CTDrivingBehaviourReportModel, CTDrivingBehaviourReportModel, CTDrivingBehaviourReportModel, CTDrivingBehaviourReportModel, WeeklyReportPackage> {

        public static final ReportCombiner INSTANCE = new ReportCombiner();

        @Override
        public final WeeklyReportPackage apply(CTDrivingBehaviourReportModel globalUserReport,
                                           CTDrivingBehaviourReportModel userReport,
                                           CTDrivingBehaviourReportModel dailyGlobalUserReport,
                                           CTDrivingBehaviourReportModel dailyUserReport) {
            // A failing check throws inside apply. RxJava routes that throwable to the error
            // consumer in loadReports, which dispatches NoOpEvent.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(globalUserReport, "globalUserReport");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userReport, "userReport");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dailyGlobalUserReport, "dailyGlobalUserReport");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dailyUserReport, "dailyUserReport");
            return new WeeklyReportPackage(globalUserReport, userReport, dailyGlobalUserReport, dailyUserReport);
        }
    }

    /**
     * Outer step of the middleware chain: it receives dispatch and getState and ignores getState.
     * super(2) gives the lambda arity two, matching invoke.
     */
    static final class ReportEpicMiddlewareFactory extends kotlin.jvm.internal.Lambda<kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>>
            implements kotlin.jvm.functions.Function2<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function0<AppState>, kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>> {

        public static final ReportEpicMiddlewareFactory INSTANCE = new ReportEpicMiddlewareFactory();

        ReportEpicMiddlewareFactory() {
            super(2);
        }

        @Override
        public final kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>> invoke(
                kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch, kotlin.jvm.functions.Function0<AppState> getState) {
            return new ReportEpicMiddleware(dispatch);
        }
    }

    /**
     * Keeps the dispatch from the factory so the handler it builds for next can start requests and
     * send follow-up actions.
     */
    static final class ReportEpicMiddleware extends kotlin.jvm.internal.Lambda<kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>>
            implements kotlin.jvm.functions.Function1<kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit>, kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit>> {

        final kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch;

        ReportEpicMiddleware(kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> dispatch) {
            super(1);
            this.dispatch = dispatch;
        }

        @Override
        public final kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit> invoke(final kotlin.jvm.functions.Function1<? super org.rekotlin.Action, kotlin.Unit> next) {
            final class ReportActionHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<org.rekotlin.Action, kotlin.Unit> {
                ReportActionHandler() {
                    super(1);
                }

                @Override
                public kotlin.Unit invoke(org.rekotlin.Action action) {
                    if (action instanceof DateRangeEvent) {
                        // ReportsLoadingEvent is dispatched before loadReports starts the
                        // requests, so it goes out ahead of the DrivingReportsEvent or NoOpEvent
                        // they produce.
                        dispatch.invoke(new ReportsLoadingEvent());
                        DateRangeEvent event = (DateRangeEvent) action;
                        loadReports(event.getDays(), event.getFrom(), event.getTill(), dispatch);
                    }
                    // Every action is forwarded, including DateRangeEvent once its requests are
                    // started, so later middleware and reducers still see it. Dropping this call
                    // would end the chain here.
                    next.invoke(action);
                    return kotlin.Unit.INSTANCE;
                }
            }
            return new ReportActionHandler();
        }
    }
}
