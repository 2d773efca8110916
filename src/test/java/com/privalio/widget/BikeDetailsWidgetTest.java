/*
 * With the dashboard open, places one BikeDetailsWidget through the shadowed AppWidgetManager and
 * waits until the widget's view shows the bike name and battery text. It then checks that the
 * login button is GONE and lays the view out at a fixed 360 by 240 so a screenshot named widget
 * can be written.
 */
package com.privalio.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.view.View;

import com.privalio.AppRun;
import com.privalio.AppTestRunner;
import com.privalio.Dash;
import com.privalio.Screenshots;
import com.privalio.axa.R;
import com.privalio.component.widgets.BikeDetailsWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BikeDetailsWidgetTest {

    @Test
    public void theWidgetShowsTheSelectedBikesNameAndBattery() throws Exception {
        try (ActivityController<? extends Activity> dashboard = Dash.open()) {
            AppWidgetManager manager = AppWidgetManager.getInstance(dashboard.get());
            // placed on the home screen: the system sends APPWIDGET_UPDATE to the provider
            int id = shadowOf(manager).createWidgets(BikeDetailsWidget.class, R.layout.bike_details_widget, 1)[0];
            // Both texts must match exactly, including the space after "82%". The view is fetched
            // from the manager again on every check.
            assertTrue(AppRun.runUntil(dashboard.get(),
                    x -> AppRun.texts(shadowOf(manager).getViewFor(id)).containsAll(List.of("Rita's bike", "82% ")), 8000));
            View widget = shadowOf(manager).getViewFor(id);
            // Signed in, the bike shows without the login button.
            assertEquals(View.GONE, widget.findViewById(R.id.login_button).getVisibility());
            // Measures and lays out the widget by hand at exactly 360 by 240, so that
            // Screenshots.write draws it at a known size.
            widget.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
            widget.layout(0, 0, 360, 240);
            Screenshots.write(widget, "widget");
        }
    }
}
