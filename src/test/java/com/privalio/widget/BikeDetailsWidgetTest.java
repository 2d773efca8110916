package com.privalio.widget;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Dash;
import com.privalio.axa.R;
import com.privalio.component.widgets.BikeDetailsWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(AppTestRunner.class)
public class BikeDetailsWidgetTest {

    @Test
    public void theWidgetShowsTheSelectedBikesNameAndBattery() throws Exception {
        try (ActivityController<? extends Activity> dashboard = Dash.open()) {
            AppWidgetManager manager = AppWidgetManager.getInstance(dashboard.get());
            // placed on the home screen: the system sends APPWIDGET_UPDATE to the provider
            int id = shadowOf(manager).createWidgets(BikeDetailsWidget.class, R.layout.bike_details_widget, 1)[0];
            assertTrue(AppRun.runUntil(dashboard.get(),
                    x -> AppRun.texts(shadowOf(manager).getViewFor(id)).containsAll(List.of("Rita's bike", "82% ")), 8000));
        }
    }
}
