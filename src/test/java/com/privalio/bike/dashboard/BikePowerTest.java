package com.privalio.bike.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.bike.service.BikeStateRepository;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.middleware.BikeStateMiddleware;
import com.privalio.store.AppStore;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Job 16: switching the bike off without a Bluetooth connection goes through the backend
 * (BikeStateMiddleware.updateBikeState, POST bike/{id}/state) and the store takes the new state.
 */
@RunWith(AppTestRunner.class)
public class BikePowerTest {
    @Test
    public void switchingOffReachesBackendAndStore() throws Exception {
        FragmentActivity dashboard = BikeTab.open();
        BikeStateMiddleware.updateBikeState(1, false, action -> {
            AppStore.getAppStore().dispatch(action);
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(AppRun.runUntil(dashboard, a -> {
            CTBikeStateModel state = AppStore.getAppStore().getState().getBikeStateState().getStateModel();
            return state != null && Boolean.FALSE.equals(state.isPoweredOn());
        }, 10000));
        assertEquals(Boolean.FALSE, new BikeStateRepository().fetchState(1).blockingFirst().isPoweredOn());
    }
}
