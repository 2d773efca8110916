/*
 * Combines one user, one battery state and one bike into a WidgetState, as the zip function in
 * BikeDetailsWidget.updateWidget, replacing missing values with fallbacks the widget understands.
 */
package com.privalio.component.widgets;

import android.content.Context;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.util.AppUtils;

import io.reactivex.functions.Function3;

import java.io.IOException;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

final class WidgetStateCombiner<T1, T2, T3, R> implements Function3<User, CTCurrentBatteryStateModel, Bike, WidgetState> {
    final Context context;

    WidgetStateCombiner(Context context) {
        this.context = context;
    }

    @Override
    public final WidgetState apply(User user, CTCurrentBatteryStateModel batteryState, Bike bike) throws IOException {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(batteryState, "batteryState");
        Intrinsics.checkNotNullParameter(bike, "bike");
        WidgetState widgetState = new WidgetState();
        widgetState.setUser(user);
        String name = bike.getName();
        if (name == null) {
            name = "";
        }
        widgetState.setName(name);
        // A null range or battery percentage becomes -1, which hides the matching bar in the
        // widget; a null charging flag becomes false and a null bike name an empty string.
        Integer range = batteryState.getRange();
        widgetState.setRange(range != null ? range.intValue() : -1);
        Boolean charging = batteryState.isCharging();
        widgetState.setCharging(charging != null ? charging.booleanValue() : false);
        Integer batteryPercentage = batteryState.getBatteryPercentage();
        widgetState.setBatteryLevel(batteryPercentage != null ? batteryPercentage.intValue() : -1);
        // The bike's last location becomes address text through AppUtils with this context; an
        // exception thrown here fails the zip and sends the widget down its error path.
        widgetState.setLastLocation(AppUtils.instance.getAddressText(bike.getLastLocation(), this.context));
        // lastUpdated is the time of combining, not a time reported by the bike data.
        widgetState.setLastUpdated(new Date());
        return widgetState;
    }
}
