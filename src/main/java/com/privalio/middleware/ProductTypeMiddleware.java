/*
 * Loads the product types for a bike when a TimeoutAction passes through the store. The middleware
 * reads the action's value as the id, starts the request on a new ProductTypeService and lets the
 * action continue at once. The list arrives later as ProductTypesLoadedAction, or the error as
 * ShareFailureAction, both through dispatch. The subscription is added to the store's shared
 * disposables.
 */
package com.privalio.middleware;

import com.privalio.bike.service.ProductTypeService;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.ProductTypesLoadedAction;
import com.privalio.actions.ShareFailureAction;
import com.privalio.actions.TimeoutAction;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final public class ProductTypeMiddleware {

    /**
     * Shared instance, narrowed from the factory's raw Function2 to the curried middleware shape.
     */
    private static final Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>> middleware =
        (Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>>) ProductTypeMiddlewareFactory.INSTANCE;

    /**
     * Public entry; the raw Function1 is passed unchecked to fetchProductTypes' typed dispatch.
     */
    public static void loadProductTypes(int bike, Function1 dispatch) {
        fetchProductTypes(bike, dispatch);
    }

    /**
     * A new service is created for each call, so no connection or cache state is shared between
     * requests here.
     */
    private static void fetchProductTypes(int id, final Function1<? super org.rekotlin.Action, Unit> dispatch) {
        ProductTypeService productTypeService = new ProductTypeService();

        // The request runs on the scheduler from Schedulers.io(), and results are dispatched on the
        // Android main thread.
        Disposable disposable = productTypeService.fetchProductTypes(id).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<CTProductTypeModel>>() {
            @Override
            public final void accept(List<CTProductTypeModel> it) {
                // An empty list is still dispatched as ProductTypesLoadedAction, not as a failure.
                dispatch.invoke(new ProductTypesLoadedAction(it));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                dispatch.invoke(new ShareFailureAction(it));
            }
        });

        // Added to the store's shared disposables like every other request in these middlewares.
        AppStore.getDisposables().add(disposable);
    }

    public static Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>> getMiddleware() {
        return middleware;
    }

    // Starts the product type request for each handled action, then passes every action on to the next dispatcher.
    static final class ProductTypeMiddlewareFactory
            extends Lambda
            implements Function2 {

        /**
         * Stateless singleton.
         */
        public final static ProductTypeMiddlewareFactory INSTANCE = new ProductTypeMiddlewareFactory();

        ProductTypeMiddlewareFactory() {
            // Arity 2: dispatch and getState.
            super(2);
        }

        /**
         * Captures dispatch for the result actions; returns a handler per next.
         */
        public final Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>> invoke(final Function1<? super org.rekotlin.Action, Unit> dispatch, Function0<AppState> getState) {
            return new Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>() {
                @Override
                public Function1<org.rekotlin.Action, Unit> invoke(final Function1<? super org.rekotlin.Action, Unit> next) {
                    return new Function1<org.rekotlin.Action, Unit>() {
                        public final void handleAction(org.rekotlin.Action action) {
                            // The value carried by TimeoutAction is used as the bike id for the
                            // request.
                            if (action instanceof TimeoutAction)
                                loadProductTypes(((TimeoutAction) action).getValue(), dispatch);

                            // Passed on whether or not it started a request, and before that
                            // request finishes.
                            next.invoke(action);
                        }

                        @Override
                        public Unit invoke(org.rekotlin.Action action) {
                            this.handleAction(action);
                            // Kotlin function types require a Unit result.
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
