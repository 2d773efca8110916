/*
 * Bridges the store and the settings view. The presenter subscribes to one state slice and
 * forwards each distinct state to the attached view as either an error or loaded settings. Load
 * and save requests leave only as dispatched actions, and their outcome comes back only through
 * newState, never as return values.
 */
package com.privalio.feature.notification.presenter;

import com.privalio.actions.IndexAction;
import com.privalio.actions.NotificationSettingsAction;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.NotificationSettings;
import com.privalio.feature.notification.view.NotificationSettingsView;
import com.privalio.state2.NotificationSettingsState;
import com.privalio.store.AppState;
import com.privalio.store.AppStore;

import org.rekotlin.StoreSubscriber;

/**
 * Feeds the notification settings screen from the store's NotificationSettingsState; loads go
 * through IndexAction and saves through NotificationSettingsAction, both handled by
 * NotificationSettingsMiddleware.
 */
public final class NotificationSettingsPresenter implements StoreSubscriber<NotificationSettingsState> {
    private NotificationSettingsView view;

    /**
     * Attaches the view and subscribes; the current state arrives at once. When no settings are
     * held yet, they are loaded for the selected bike.
     */
    public final void takeView(NotificationSettingsView view) {
        this.view = view;
        // skipRepeats drops a state equal to the previous one, so a dispatch that leaves this
        // slice unchanged does not notify the view again.
        AppStore.getAppStore().subscribe(this, subscription -> subscription
                .select(AppState::getNotificationSettingsState)
                .skipRepeats());
        AppState state = AppStore.getAppStore().getState();
        Bike bike = state.getBikeState().getBike();
        // Loads only when nothing is held, so reopening the screen reuses the stored settings.
        // With no selected bike, no request is sent.
        if (state.getNotificationSettingsState().getNotificationSettings() == null && bike != null) {
            AppStore.getAppStore().dispatch(new IndexAction(bike.getId()));
        }
    }

    public final void saveSettings(NotificationSettings settings) {
        AppStore.getAppStore().dispatch(new NotificationSettingsAction(settings));
    }

    public final void onDestroy() {
        AppStore.getAppStore().unsubscribe(this);
        // Clearing view lets newState ignore any state delivered afterwards instead of calling
        // into a destroyed screen.
        this.view = null;
    }

    @Override
    public void newState(NotificationSettingsState state) {
        NotificationSettingsView currentView = this.view;
        if (currentView == null) {
            return;
        }
        // An error wins over settings: a state holding both calls only onError, and a state
        // holding neither calls nothing.
        Throwable error = state.getError();
        if (error != null) {
            currentView.onError(error);
        } else if (state.getNotificationSettings() != null) {
            currentView.onSettingsLoaded(state.getNotificationSettings());
        }
    }
}
