/*
 * Turns bike actions into bike-state requests: on BatteryLevelAction the middleware fetches the
 * bike's state, and on ProgressState it sets the powered-on flag. Each request uses a new
 * BikeStateRepository. Its success or failure comes back as a new action sent through dispatch,
 * and its subscription is added to the store's shared disposables. A successful power change
 * dispatches BatteryLevelAction, which goes back through the middleware chain and is turned into a
 * state fetch here. A power toggle therefore ends in BikeStateAction or GeneralFailureAction,
 * unless the toggle itself fails with ShareFailureEvent.
 */
package com.privalio.middleware;

import com.privalio.bike.service.BikeStateRepository;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.BatteryLevelAction;
import com.privalio.actions.BikeStateAction;
import com.privalio.actions.GeneralFailureAction;
import com.privalio.actions.ProgressState;
import com.privalio.actions.ShareFailureEvent;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final public class BikeStateMiddleware {

    /**
     * Single shared instance; the cast only narrows the factory's raw Function2 to the curried
     * shape getMiddleware exposes: (dispatch, getState), then next, then action.
     */
    private static final Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>> middleware =
        (Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>>) BikeStateMiddlewareFactory.INSTANCE;

    /**
     * On success the returned map is not read. Only BatteryLevelAction(bikeId) is dispatched, so
     * the follow-up state fetch starts when that action reaches the middleware, not here.
     */
    public static void updateBikeState(final int bikeId, boolean poweredOn, final Function1<? super org.rekotlin.Action, Unit> dispatch) {
        // The request runs on the scheduler from Schedulers.io() and results arrive on the Android
        // main thread.
        Disposable disposable = (new BikeStateRepository()).setPoweredOn(bikeId, poweredOn).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<HashMap<String, Boolean>>() {
            @Override
            public final void accept(HashMap<String, Boolean> it) {
                dispatch.invoke(new BatteryLevelAction(bikeId));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                dispatch.invoke(new ShareFailureEvent(it));
            }
        });
        // Every request method in these middlewares adds its subscription to this one collection
        // from AppStore.
        AppStore.getDisposables().add(disposable);
    }

    /**
     * Returns the same instance on each call.
     */
    public static Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>> getMiddleware() {
        return middleware;
    }

    // Starts the matching request for each handled action, then passes every action on to the next dispatcher.
    static final class BikeStateMiddlewareFactory
            extends Lambda
            implements Function2 {

        /**
         * Holds no fields, so one instance can be shared by every caller.
         */
        public final static BikeStateMiddlewareFactory INSTANCE = new BikeStateMiddlewareFactory();

        BikeStateMiddlewareFactory() {
            // Tells Kotlin's Lambda base the arity is 2: dispatch and getState.
            super(2);
        }

        /**
         * Captures dispatch for the result actions of started requests and, for each next, returns
         * the handler that runs on every action.
         */
        public final Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>> invoke(final Function1<? super org.rekotlin.Action, Unit> dispatch, Function0<AppState> getState) {
            return new Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>() {
                @Override
                public Function1<org.rekotlin.Action, Unit> invoke(final Function1<? super org.rekotlin.Action, Unit> next) {
                    return new Function1<org.rekotlin.Action, Unit>() {
                        public final void handleAction(org.rekotlin.Action action) {
                            // Requests start before next.invoke, but their results pass through
                            // observeOn to the main thread, so result actions are dispatched
                            // later, never inside this call.
                            if (action instanceof BatteryLevelAction)
                                fetchBikeState(((BatteryLevelAction) action).getLevel(), dispatch);
                            else if (action instanceof ProgressState)
                                updateBikeState(((ProgressState) action).getProgress(), ((ProgressState) action).isDone(), dispatch);

                            // Unhandled and handled actions alike continue; without this call,
                            // later middleware and the reducer would never see any action.
                            next.invoke(action);
                        }

                        @Override
                        public Unit invoke(org.rekotlin.Action action) {
                            this.handleAction(action);
                            // Kotlin function types need a Unit result, so the void handler is
                            // wrapped.
                            return Unit.INSTANCE;
                        }
                    };
                }
            };
        }

        @Override
        public Object invoke(Object dispatch, Object getState) {
            // Erased bridge used when the lambda is called through raw Function2; the casts throw
            // ClassCastException for other argument types.
            return invoke((Function1<? super org.rekotlin.Action, Unit>) dispatch, (Function0<AppState>) getState);
        }
    }

    /**
     * Fetches the state of bikeId and dispatches it as BikeStateAction, or the error as
     * GeneralFailureAction, both on the main thread.
     */
    public static void fetchBikeState(int bikeId, final Function1<? super org.rekotlin.Action, Unit> dispatch) {
        Disposable disposable = (new BikeStateRepository()).fetchState(bikeId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CTBikeStateModel>() {
            @Override
            public final void accept(CTBikeStateModel it) {
                dispatch.invoke(new BikeStateAction(it));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                dispatch.invoke(new GeneralFailureAction(it));
            }
        });

        // Adds the subscription to the store's shared disposables, as updateBikeState does.
        AppStore.getDisposables().add(disposable);
    }
}
