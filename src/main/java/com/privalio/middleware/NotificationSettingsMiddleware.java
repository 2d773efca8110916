/*
 * Loads and saves notification settings in response to store actions. The middleware maps
 * IndexAction to a fetch by index, NotificationSettingsAction to an update, and
 * SettingsUpdateAction to a follow-up SettingsSaveAction. Each request runs on a new
 * NotificationSettingsService, and its outcome is dispatched as an action. Saving takes two trips
 * through the chain: the update's reply arrives as SettingsUpdateAction, which this middleware
 * reads again and turns into SettingsSaveAction, the same action a successful load produces.
 * Subscriptions go into the store's shared disposables.
 */
package com.privalio.middleware;

import com.privalio.bike.service.NotificationSettingsService;
import com.privalio.ctkit.sdk.data.NotificationSettings;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;
import com.privalio.actions.IndexAction;
import com.privalio.actions.LinkFailureAction;
import com.privalio.actions.NotificationSettingsAction;
import com.privalio.actions.SettingsSaveAction;
import com.privalio.actions.SettingsUpdateAction;
import com.privalio.actions.UpdateFailureAction;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final public class NotificationSettingsMiddleware {

    /**
     * Shared instance; the cast narrows the factory's raw Function2 to the curried middleware
     * shape.
     */
    private static final Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>> middleware =
            (Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>>) NotificationSettingsMiddlewareFactory.INSTANCE;

    /**
     * The raw Function1 is passed unchecked to the typed parameter of
     * saveNotificationSettingsRequest.
     */
    public static void saveNotificationSettings(NotificationSettings settings, Function1 dispatch) {
        saveNotificationSettingsRequest(settings, dispatch);
    }

    /**
     * Public entry for a load; forwards the raw dispatch the same way saveNotificationSettings
     * does.
     */
    public static void loadNotificationSettings(int index, Function1 dispatch) {
        fetchNotificationSettings(index, dispatch);
    }

    /**
     * Gets the settings at index. Success dispatches SettingsSaveAction with the loaded settings;
     * failure dispatches LinkFailureAction.
     */
    private static void fetchNotificationSettings(int index, final Function1<? super org.rekotlin.Action, Unit> dispatch) {
        final NotificationSettingsService notificationSettingsService = new NotificationSettingsService();
        // The request runs on the scheduler from Schedulers.io() and results come back on the Android
        // main thread, so dispatch is always invoked on the main thread.
        Disposable disposable = notificationSettingsService.getNotificationSettings(index).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NotificationSettings>() {
            @Override
            public final void accept(NotificationSettings settings) {
                dispatch.invoke(new SettingsSaveAction(settings));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                dispatch.invoke(new LinkFailureAction(it));
            }
        });

        // Registers the subscription with the store's shared disposables.
        AppStore.getDisposables().add(disposable);
    }

    /**
     * Sends the settings to the service. SettingsUpdateAction carries the service's reply, not the
     * argument, so the later SettingsSaveAction holds what the service returned.
     */
    private static void saveNotificationSettingsRequest(NotificationSettings notificationSettings, final Function1<? super org.rekotlin.Action, Unit> dispatch) {
        final NotificationSettingsService notificationSettingsService = new NotificationSettingsService();

        // Both callbacks below run on the main thread because of observeOn; failures become
        // UpdateFailureAction.
        Disposable disposable = notificationSettingsService.updateNotificationSettings(notificationSettings).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NotificationSettings>() {
            @Override
            public final void accept(NotificationSettings it) {
                dispatch.invoke(new SettingsUpdateAction(it));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                dispatch.invoke(new UpdateFailureAction(it));
            }
        });

        // Added to the same shared collection as the load request.
        AppStore.getDisposables().add(disposable);
    }

    public static Function2<Function1<? super org.rekotlin.Action, Unit>, Function0<AppState>, Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>> getMiddleware() {
        return middleware;
    }

    // Starts the matching request for each handled action, then passes every action on to the next dispatcher.
    static final class NotificationSettingsMiddlewareFactory
            extends Lambda
            implements Function2 {

        /**
         * Stateless, so a single instance is shared.
         */
        public static final NotificationSettingsMiddlewareFactory INSTANCE = new NotificationSettingsMiddlewareFactory();

        NotificationSettingsMiddlewareFactory() {
            // Arity 2 for Kotlin's Lambda base: dispatch and getState.
            super(2);
        }

        /**
         * dispatch is captured so that result actions and the SettingsSaveAction follow-up go back
         * through the whole chain.
         */
        public final Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>> invoke(final Function1<? super org.rekotlin.Action, Unit> dispatch, Function0<AppState> getState) {
            return new Function1<Function1<? super org.rekotlin.Action, Unit>, Function1<org.rekotlin.Action, Unit>>() {
                @Override
                public Function1<org.rekotlin.Action, Unit> invoke(final Function1<? super org.rekotlin.Action, Unit> next) {
                    return new Function1<org.rekotlin.Action, Unit>() {

                        public final void handleAction(org.rekotlin.Action action) {
                            // Trace for a save: NotificationSettingsAction(s) starts the update.
                            // When the update succeeds, SettingsUpdateAction(r) is dispatched,
                            // reaches these branches again, and yields SettingsSaveAction(r). Only
                            // the first matching type is handled because of the else-if chain.
                            if (action instanceof IndexAction)
                                loadNotificationSettings(((IndexAction) action).getIndex(), dispatch);
                            else if (action instanceof NotificationSettingsAction)
                                saveNotificationSettings(((NotificationSettingsAction) action).getSettings(), dispatch);
                            else if (action instanceof SettingsUpdateAction)
                                dispatch.invoke(new SettingsSaveAction(((SettingsUpdateAction) action).getSettings()));

                            // Every action continues down the chain, including the three handled
                            // types.
                            next.invoke(action);
                        }

                        @Override
                        public Unit invoke(org.rekotlin.Action action) {
                            this.handleAction(action);
                            // Wraps the void handler in the Unit result that Kotlin function types
                            // expect.
                            return Unit.INSTANCE;
                        }
                    };
                }
            };
        }

        @Override
        public Object invoke(Object dispatch, Object getState) {
            // Erased bridge for calls through raw Function2; wrong argument types throw
            // ClassCastException.
            return invoke((Function1<? super org.rekotlin.Action, Unit>) dispatch, (Function0<AppState>) getState);
        }
    }
}
