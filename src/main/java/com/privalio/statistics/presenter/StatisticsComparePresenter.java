/*
 * attach registers the view and subscribes to the chart detail slice through
 * ComparePresenterStateSelector. It then sends the bike's creation date and dispatches a reset
 * followed by a month-interval settings event. Each newState forwards the loading flag; a loaded
 * state is cached and its interval data, bars, interval and dates go to the view, and
 * onViewAttached replays that cache. showComparison does not use the store: the caller hands it
 * two statistic lists, and it derives averages and maxima with percentage changes. detach runs the
 * base detach, unsubscribes and disposes the inherited disposables.
 */
package com.privalio.statistics.presenter;

import com.privalio.base.MvpPresenter;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.store.AppStore;
import com.privalio.actions.FlagAction;
import com.privalio.actions.ResetEvent;
import com.privalio.actions.SettingsLoadedEvent;
import com.privalio.state2.ChartDetailState;
import com.privalio.state2.ChartInterval;
import com.privalio.state2.ChartType;
import com.privalio.statistics.listener.ReportCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.rekotlin.StoreSubscriber;

/**
 * Presenter for the period comparison screen. It listens to the chart detail slice of the store
 * and reports averages and largest values of one metric for two periods to the attached view.
 */
public final class StatisticsComparePresenter extends MvpPresenter<ReportCallback> implements StoreSubscriber<ChartDetailState> {

    /**
     * The last loaded state. It is null until the first loaded state arrives and again after
     * requestStatistics.
     */
    private ChartDetailState lastState;
    
    @Override
    protected void onViewAttached() {
        // Nothing is shown until a loaded state is cached and a view is attached.
        if (this.lastState != null) {
            ReportCallback callback = view;
            if (callback != null) {
                ChartDetailState lastState = this.lastState;
                callback.onAllStatisticsLoaded(
                        lastState.getPreviousIntervalData(),
                        lastState.getCurrentIntervalData(),
                        lastState.getPreBars(),
                        lastState.getPostBars(),
                        lastState.getInterval(),
                        lastState.getStartDate(),
                        lastState.getEndDate());
            }
        }
    }

    private void subscribe() {
        AppStore.getAppStore().subscribe(this, ComparePresenterStateSelector.INSTANCE);
    }


    /**
     * Builds one integer series per period for the chosen metric and reports the averages first,
     * then the largest values. Zero entries are dropped, so a period of all zeros counts as empty.
     */
    public final void showComparison(List<Statistic> previousPeriod, List<Statistic> currentPeriod, boolean calculateFirstValuesOnly, ChartType type){
        // One int per non-zero value of the chosen metric, in list order; both reports read only
        // these filtered series.
        ArrayList<Integer> currentIntervalData = new ArrayList<>();
        ArrayList<Integer> previousIntervalData = new ArrayList<>();
        // Collect the selected value of every statistic, skipping zero values
        switch (type){
            case CALORIES:
                // A List is always a Collection, so collectionSizeOrDefault returns its size and
                // the default of 10 is not used.
                ArrayList<Integer> currentIntervalUnfilteredData
                        = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentPeriod, 10));
                Iterator<Statistic> currentIntervalIter = currentPeriod.iterator();
                while (currentIntervalIter.hasNext()){
                    currentIntervalUnfilteredData.add(currentIntervalIter.next().getCalories());
                }
                // Dropping zeros means the averages divide by the count of non-zero entries. For
                // example, the values 0, 200 and 400 average 300, not 200.
                for(Object element : currentIntervalUnfilteredData){
                    if(((Number)element).intValue() != 0){
                        currentIntervalData.add( ((Number) element).intValue());
                    }
                }
                ArrayList<Integer> previousIntervalUnfilteredData
                        = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousPeriod, 10));
                Iterator<Statistic> previousIntervalIter = previousPeriod.iterator();
                while (previousIntervalIter.hasNext()){
                    previousIntervalUnfilteredData.add(previousIntervalIter.next().getCalories());
                }
                for(Object element : previousIntervalUnfilteredData){
                    if(((Number)element).intValue() != 0){
                        previousIntervalData.add( ((Number) element).intValue());
                    }
                }
                break;
            // The same two passes as CALORIES, reading getCo2.
            case CO2:
                currentIntervalUnfilteredData = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentPeriod, 10));
                currentIntervalIter = currentPeriod.iterator();
                while (currentIntervalIter.hasNext()){
                    currentIntervalUnfilteredData.add(currentIntervalIter.next().getCo2());
                }
                for(Object element : currentIntervalUnfilteredData){
                    if(((Number)element).intValue() != 0){
                        currentIntervalData.add( ((Number) element).intValue());
                    }
                }
                previousIntervalUnfilteredData = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousPeriod, 10));
                previousIntervalIter = previousPeriod.iterator();
                while (previousIntervalIter.hasNext()){
                    previousIntervalUnfilteredData.add(previousIntervalIter.next().getCo2());
                }
                for(Object element : previousIntervalUnfilteredData){
                    if(((Number)element).intValue() != 0){
                        previousIntervalData.add( ((Number) element).intValue());
                    }
                }
                break;
            case DISTANCE:
                currentIntervalUnfilteredData
                        = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentPeriod, 10));
                currentIntervalIter = currentPeriod.iterator();
                while (currentIntervalIter.hasNext()){
                    // The result is stored as an Integer, so this is integer division and
                    // truncates. Distances of 500, 1500 and 2999 become 0, 1 and 2, and the 0 is
                    // then dropped, leaving [1, 2].
                    currentIntervalUnfilteredData.add(currentIntervalIter.next().getDistance() / 1000);
                }
                for(Object element : currentIntervalUnfilteredData){
                    if(((Number)element).intValue() != 0){
                        currentIntervalData.add( ((Number) element).intValue());
                    }
                }
                previousIntervalUnfilteredData = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousPeriod, 10));
                previousIntervalIter = previousPeriod.iterator();
                while (previousIntervalIter.hasNext()){
                    previousIntervalUnfilteredData.add(previousIntervalIter.next().getDistance() / 1000);
                }
                for(Object element : previousIntervalUnfilteredData){
                    if(((Number)element).intValue() != 0){
                        previousIntervalData.add( ((Number) element).intValue());
                    }
                }
                break;
            // Each statistic contributes its top speed, so the averages below are means of
            // per-statistic top speeds.
            case SPEED:
                currentIntervalUnfilteredData
                        = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentPeriod, 10));
                currentIntervalIter = currentPeriod.iterator();
                while (currentIntervalIter.hasNext()){
                    currentIntervalUnfilteredData.add(currentIntervalIter.next().getTopSpeed());
                }
                for(Object element : currentIntervalUnfilteredData){
                    if(((Number)element).intValue() != 0){
                        currentIntervalData.add( ((Number) element).intValue());
                    }
                }
                previousIntervalUnfilteredData = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(previousPeriod, 10));
                previousIntervalIter = previousPeriod.iterator();
                while (previousIntervalIter.hasNext()){
                    previousIntervalUnfilteredData.add(previousIntervalIter.next().getTopSpeed());
                }
                for(Object element : previousIntervalUnfilteredData){
                    if(((Number)element).intValue() != 0){
                        previousIntervalData.add( ((Number) element).intValue());
                    }
                }
                // A type not matched above leaves both series empty, so each report sends 0 and 0.
                break;
        }
        // The order matters to the view: onRangeSelected (averages) always arrives before
        // onRangeChanged (largest values).
        reportAverages(currentIntervalData, previousIntervalData, calculateFirstValuesOnly);
        reportLargestValues(currentIntervalData, previousIntervalData, calculateFirstValuesOnly);
    }

    /**
     * Reports the largest value of the current period and its change against the largest value
     * of the previous period. The current series decides the branch, so an empty current period
     * reports 0 and 0.
     */
    private void reportLargestValues(ArrayList<Integer> currentIntervalData, ArrayList<Integer> previousIntervalData, boolean calculateFirstValuesOnly) {
        if(!currentIntervalData.isEmpty()){
            // maxOrNull returns null only for an empty list, which the check above excludes.
            Integer largest = CollectionsKt.maxOrNull(currentIntervalData);
            double average = largest != null ? largest : 0;
            int previousValue = 0;
            // An empty previous series leaves previousValue at 0.
            if (!previousIntervalData.isEmpty()) {
                Integer previousLargest = CollectionsKt.maxOrNull(previousIntervalData);
                if (previousLargest != null) {
                    previousValue = previousLargest;
                }
            }
            double prevAverage = previousValue;
            // Relative change against the previous period, in percent
            double percentage = (average - prevAverage)/prevAverage * 100.0;
            // For example, a current series [3, 8] and a previous [5] give 8 and (8 - 5) / 5 * 100
            // = 60. When the previous maximum is 0, the double division yields Infinity for a
            // positive current maximum.
            if(view != null)view.onRangeChanged(average, percentage, calculateFirstValuesOnly);
        }else{
            if(view != null)view.onRangeChanged(0, 0, calculateFirstValuesOnly);
        }
    }

    /**
     * Reports the mean of the current series and its percentage change against the previous mean
     * through onRangeSelected. An empty current series reports 0 and 0.
     */
    private void reportAverages(ArrayList<Integer> currentIntervalData, ArrayList<Integer> previousIntervalData, boolean calculateFirstValuesOnly) {
        if(!currentIntervalData.isEmpty()){

            Iterator<Integer> iter = currentIntervalData.iterator();
            // This can only throw for an empty series, which the isEmpty check above already rules
            // out.
            if(!iter.hasNext()){
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }

            // The sum uses int arithmetic, so a total above Integer.MAX_VALUE wraps around before
            // the division.
            Object accumulator = iter.next();
            while (iter.hasNext()){
                Object value = iter.next();
                accumulator = ((Number)accumulator).intValue() + ((Number)value).intValue();
            }

            Object sum = accumulator;
            // Casting the size to double keeps the fraction. For example, [100, 200, 600] gives
            // 300.0 and [1, 2] gives 1.5.
            double average = ((Number)sum).intValue() / (double)currentIntervalData.size();
            double prevAverage;
            if(!previousIntervalData.isEmpty()){
                Iterator<Integer> previousIter = previousIntervalData.iterator();
                if(!previousIter.hasNext()){
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }

                Object previousAccumulator = previousIter.next();
                while (previousIter.hasNext()){
                    Object value = previousIter.next();
                    previousAccumulator = ((Number)previousAccumulator).intValue() + ((Number)value).intValue();
                }

                Object previousSum = previousAccumulator;
                prevAverage = ((Number) previousSum).intValue() / (double)previousIntervalData.size();
            }else{
                // With an empty previous series the percentage below divides by 0.0, which yields
                // Infinity for a positive current average.
                prevAverage = 0;
            }
            // Relative change against the previous period, in percent
            double percentage = (average - prevAverage)/prevAverage * 100.0;

            // For example, averages of 300 and 250 give (300 - 250) / 250 * 100 = 20.0.
            if(view != null)view.onRangeSelected(average, percentage, calculateFirstValuesOnly);
        }else{
            if(view != null)view.onRangeSelected(0, 0, calculateFirstValuesOnly);
        }
    }

    public final void requestStatistics(boolean resetChartFlag){
        // Clearing the cache keeps onViewAttached from replaying old data until the next loaded
        // state arrives.
        lastState = null;
        AppStore.getAppStore().dispatch(new FlagAction(resetChartFlag));
    }

    public void attach(ReportCallback view) {
        // The view is attached before subscribing, because the subscription may deliver the
        // current state at once and newState reports to the view.
        super.attachView(view);
        subscribe();

        // The bike is read straight from the store; with no bike, onDateChanged is not called.
        Bike bikeState = AppStore.getAppStore().getState().getBikeState().getBike();
        if (bikeState != null) {
            if(this.view != null) this.view.onDateChanged(bikeState.getCreationDate());
        }

        // Dispatched after subscribing, so any states these events produce reach newState unless
        // skipRepeats finds them equal to the previous one.
        AppStore.getAppStore().dispatch(new ResetEvent());
        AppStore.getAppStore().dispatch(new SettingsLoadedEvent(ChartInterval.MONTH));
    }

    @Override
    public void detach() {
        super.detach();
        AppStore.getAppStore().unsubscribe(this);
        // disposables is inherited and is disposed only when it has been set.
        if(disposables != null)disposables.dispose();
    }

    @Override
    public void newState(ChartDetailState state) {
        // The loading flag is forwarded for every state, whether loaded or not.
        if(this.view != null)this.view.onLoadingChanged(state.getLoading());
        // Only loaded states replace the cache; any other state leaves the previous cache in
        // place.
        if(state.getLoaded()){
            lastState = state;
            if(view != null){
                view.onAllStatisticsLoaded(state.getPreviousIntervalData(),
                        state.getCurrentIntervalData(),
                        state.getPreBars(),
                        state.getPostBars(),
                        state.getInterval(),
                        state.getStartDate(),
                        state.getEndDate());
            }
        }
    }
}
