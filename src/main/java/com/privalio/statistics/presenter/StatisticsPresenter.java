/*
 * Presenter that feeds a statistics view from the app store. attach sets the view and subscribes
 * through a mapper that selects the BikeStatisticsState slice and drops states equal to the
 * previous one. Each delivered state that has finished loading reports any error and, once loaded,
 * caches the statistics and pushes them to the view. onViewAttached also hands the cached list to
 * the view, and detach unsubscribes before detaching, so attach and detach must be paired.
 */
package com.privalio.statistics.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.statistics.listener.StatisticsCallback;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.state2.BikeStatisticsState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

public final class StatisticsPresenter extends MvpPresenter<StatisticsCallback> implements StoreSubscriber<BikeStatisticsState> {
    /**
     * Read once when the presenter is created; nothing here updates it later.
     */
    private Bike bike = ((AppState) AppStore.getAppStore().getState()).getBikeState().getBike();

    /**
     * Null until the first loaded state arrives.
     */
    private List<Statistic> statistics;

    public StatisticsPresenter() {
    }

    private final void subscribeToStore() {
        // The shared mapper turns the app-state subscription into a filtered statistics
        // subscription.
        AppStore.getAppStore().subscribe(this, StatisticsPresenter.StateStreamMapper.instance);
    }

    @Override
    public void detach() {
        // Unsubscribing first means no further states are delivered to this presenter while the
        // view is being detached.
        AppStore.getAppStore().unsubscribe(this);
        super.detach();
    }

    @Override
    protected void onViewAttached() {
        List<Statistic> loadedStatistics = this.statistics;
        if (loadedStatistics != null) {
            StatisticsCallback callback = this.view;
            if (callback != null) {
                callback.onStatisticsLoaded(loadedStatistics);
            }
        }

    }

    @Override
    public void newState(BikeStatisticsState state) {
        // States still loading are ignored; if an error and the loaded flag are both set, onError
        // fires before the statistics are pushed.
        if (!state.isLoading()) {
            Throwable error = state.getError();
            if (error != null) {
                StatisticsCallback callback = this.view;
                if (callback != null) {
                    callback.onError(error);
                }
            }

            if (state.isLoaded()) {
                this.statistics = state.getBikeStatistics();
                // Reuses the attach path to push the new list to the current view, if there is
                // one.
                this.onViewAttached();
            }
        }

    }

    public final Bike getBike() {
        return this.bike;
    }

    public void attach(StatisticsCallback view) {
        // The view is attached before subscribing, so any state delivered on subscription has a
        // view to report to.
        super.attachView(view);
        this.subscribeToStore();
    }

    static final class StateStreamMapper extends Lambda<Subscription<BikeStatisticsState>> implements Function1<Subscription<AppState>, Subscription<BikeStatisticsState>> {
        public static final StatisticsPresenter.StateStreamMapper instance = new StatisticsPresenter.StateStreamMapper();


        public final Subscription<BikeStatisticsState> invoke(Subscription<AppState> appState) {
            // skipRepeats with the equality comparator passes a state on only when it differs from
            // the last one.
            return appState.select(StatisticsPresenter.StateStreamMapper.AppStateSelector.instance).skipRepeats(StatisticsPresenter.StateStreamMapper.StateChangeComparator.instance);
        }

        StateStreamMapper() {
            super(1);
        }

        static final class StateChangeComparator extends Lambda<Boolean> implements Function2<BikeStatisticsState, BikeStatisticsState, Boolean> {
            public static final StatisticsPresenter.StateStreamMapper.StateChangeComparator instance = new StatisticsPresenter.StateStreamMapper.StateChangeComparator();

            public final boolean areStatesEqual(BikeStatisticsState oldState, BikeStatisticsState newState) {
                // Null-safe equals, so the repeat filter depends on BikeStatisticsState's own
                // equals.
                return Intrinsics.areEqual(oldState, newState);
            }

            @Override
            public Boolean invoke(BikeStatisticsState oldState, BikeStatisticsState newState) {
                return areStatesEqual(oldState, newState);
            }

            StateChangeComparator() {
                super(2);

            }
        }

        static final class AppStateSelector extends Lambda<BikeStatisticsState> implements Function1<AppState, BikeStatisticsState> {
            public static final StatisticsPresenter.StateStreamMapper.AppStateSelector instance = new StatisticsPresenter.StateStreamMapper.AppStateSelector();

            public final BikeStatisticsState invoke(AppState it) {
                return it.getBikeStatisticsState();
            }

            AppStateSelector() {
                super(1);
            }
        }
    }
}
