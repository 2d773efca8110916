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
    private static final kotlin.y.b.p<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.a<AppState>, kotlin.y.b.l_2<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.l_2<l.b.a, kotlin.s>>> epic = (kotlin.y.b.p) ReportEpicMiddlewareFactory.INSTANCE;

    /**
     * Starts four report requests for the same range: global and user reports, each grouped by
     * time of day and by day of week.
     */
    public static final void loadReports(final int days, Date mFrom, Date mTill, final kotlin.y.b.l_2<? super l.b.a, kotlin.s> dispatch) {
        kotlin.y.c.l_2.e(mFrom, "mFrom");
        kotlin.y.c.l_2.e( mTill, "mTill");
        kotlin.y.c.l_2.e(dispatch, "dispatch");
        // All four requests must be built before zip subscribes to them; zip waits for one item
        // from each and emits nothing if any of them completes empty.
        final g.a.m_2<CTDrivingBehaviourReportModel> globalUserReport =
                (new DrivingBehaviourReportService()).getGlobalDrivingBehaviour(
                        mFrom, mTill, GroupingType.TIME_OF_DAY);
        final g.a.m_2<CTDrivingBehaviourReportModel> userReport =
                (new DrivingBehaviourReportService()).getDrivingBehaviour(days,
                        mFrom, mTill, GroupingType.TIME_OF_DAY);
        final g.a.m_2<CTDrivingBehaviourReportModel> dailyGlobalUserReport =
                (new DrivingBehaviourReportService()).getGlobalDrivingBehaviour(
                        mFrom, mTill, GroupingType.DAY_OF_WEEK);
        final g.a.m_2<CTDrivingBehaviourReportModel> dailyUserReport =
                (new DrivingBehaviourReportService()).getDrivingBehaviour(days,
                        mFrom, mTill, GroupingType.DAY_OF_WEEK);
        // The combiner's argument order must match the order of the sources given here, because
        // all four share one model type and a swap would not fail to compile.
        final g.a.c0.c disposable = g.a.m_2.zip(globalUserReport, userReport, dailyGlobalUserReport,
                dailyUserReport, (g.a.d0.i_2<CTDrivingBehaviourReportModel, CTDrivingBehaviourReportModel, CTDrivingBehaviourReportModel, CTDrivingBehaviourReportModel, WeeklyReportPackage>)ReportCombiner.INSTANCE
        )
                .subscribeOn(g.a.i0.a.c())
                .observeOn(g.a.b0.b.a.a())
                .subscribe(new g.a.d0.g_2<WeeklyReportPackage>() {
                    @Override
                    public final void b(WeeklyReportPackage report) {
                        dispatch.invoke(new DrivingReportsEvent(report.getGlobalUser(), report.getBikeUser(),
                                report.getGlobalUserDaily(), report.getBikeUserDaily()));
                    }
                }, new g.a.d0.g_2<Throwable>() {
                    @Override
                    public final void b(Throwable throwable) {
                        // Any one failed request fails the whole zip, so no partial reports are
                        // dispatched; the error goes out only as NoOpEvent.
                        dispatch.invoke(new NoOpEvent(throwable));
                    }
                });
        // Kept in the shared disposable container; an earlier load still in flight is not
        // cancelled, so overlapping range changes can arrive out of order.
        AppStore.getDisposables().b(disposable);
    }

    public static final kotlin.y.b.p<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.a<AppState>, kotlin.y.b.l_2<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.l_2<l.b.a, kotlin.s>>>
    getEpic() {
        return epic;
    }

    /**
     * Stateless singleton that packs the four reports into one package in the fixed global, user,
     * daily global, daily user order.
     */
    static final class ReportCombiner<T1, T2, T3, T4, R> implements g.a.d0.i_2<CTDrivingBehaviourReportModel, CTDrivingBehaviourReportModel, CTDrivingBehaviourReportModel, CTDrivingBehaviourReportModel, WeeklyReportPackage> {

        public static final ReportCombiner INSTANCE = new ReportCombiner();

        @Override
        public final WeeklyReportPackage a(CTDrivingBehaviourReportModel globalUserReport,
                                           CTDrivingBehaviourReportModel userReport,
                                           CTDrivingBehaviourReportModel dailyGlobalUserReport,
                                           CTDrivingBehaviourReportModel dailyUserReport) {
            // Rejects a null report with a named-argument error instead of building a package that
            // holds nulls.
            kotlin.y.c.l_2.e(globalUserReport, "globalUserReport");
            kotlin.y.c.l_2.e(userReport, "userReport");
            kotlin.y.c.l_2.e(dailyGlobalUserReport, "dailyGlobalUserReport");
            kotlin.y.c.l_2.e(dailyUserReport, "dailyUserReport");
            return new WeeklyReportPackage(globalUserReport, userReport, dailyGlobalUserReport, dailyUserReport);
        }
    }

    /**
     * Ignores the state getter; the middleware only needs dispatch.
     */
    static final class ReportEpicMiddlewareFactory extends kotlin.y.c.m_2
            implements kotlin.y.b.p<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.a<AppState>, kotlin.y.b.l_2<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.l_2<l.b.a, kotlin.s>>> {

        public static final ReportEpicMiddlewareFactory INSTANCE = new ReportEpicMiddlewareFactory();

        ReportEpicMiddlewareFactory() {
            super(2);
        }

        @Override
        public final kotlin.y.b.l_2<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.l_2<l.b.a, kotlin.s>> k(
                kotlin.y.b.l_2<? super l.b.a, kotlin.s> dispatch, kotlin.y.b.a<AppState> getState) {
            return new ReportEpicMiddleware(dispatch);
        }
    }

    static final class ReportEpicMiddleware extends kotlin.y.c.m_2
            implements kotlin.y.b.l_2<kotlin.y.b.l_2<? super l.b.a, kotlin.s>, kotlin.y.b.l_2<l.b.a, kotlin.s>> {

        final kotlin.y.b.l_2<? super l.b.a, kotlin.s> dispatch;

        ReportEpicMiddleware(kotlin.y.b.l_2<? super l.b.a, kotlin.s> dispatch) {
            super(1);
            this.dispatch = dispatch;
        }

        @Override
        public final kotlin.y.b.l_2<l.b.a, kotlin.s> invoke(final kotlin.y.b.l_2<? super l.b.a, kotlin.s> next) {
            final class ReportActionHandler extends kotlin.y.c.m_2 implements kotlin.y.b.l_2<l.b.a, kotlin.s> {
                ReportActionHandler() {
                    super(1);
                }

                @Override
                public kotlin.s invoke(l.b.a action) {
                    if (action instanceof DateRangeEvent) {
                        // The loading action is dispatched before the requests start so the
                        // loading state is set before either DrivingReportsEvent or NoOpEvent can
                        // arrive.
                        dispatch.invoke(new ReportsLoadingEvent());
                        DateRangeEvent event = (DateRangeEvent) action;
                        loadReports(event.getDays(), event.getFrom(), event.getTill(), dispatch);
                    }
                    // The range action still reaches the reducers after loading starts.
                    next.invoke(action);
                    return kotlin.s.a;
                }
            }
            return new ReportActionHandler();
        }
    }
}
