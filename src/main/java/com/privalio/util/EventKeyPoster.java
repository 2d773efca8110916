/*
 * Translates a string key into a new event object and posts it on greenrobot's default EventBus,
 * which delivers it to subscribers of that event class. The switch matches the key exactly and
 * case-sensitively. A key outside the listed cases returns without posting anything, and a null
 * key is rejected by the Kotlin null check before the switch runs.
 */
package com.privalio.util;

import com.privalio.events.DeviceOffEvent;
import com.privalio.events.DeviceOnEvent;
import com.privalio.events.EcuLockFailureEvent;
import com.privalio.events.EcuLockSuccessEvent;
import com.privalio.events.EcuUnlockFailureEvent;
import com.privalio.events.EcuUnlockSuccessEvent;
import com.privalio.events.ErlLockFailureEvent;
import com.privalio.events.ErlLockSuccessEvent;
import com.privalio.events.ErlUnlockFailureEvent;
import com.privalio.events.ErlUnlockSuccessEvent;
import com.privalio.events.MainBatteryChargingStartEvent;
import com.privalio.events.MainBatteryChargingStopEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Post an eventbus message based on a key.
 */
public final class EventKeyPoster {
    public static final void postEventForKey(String eventKey) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventKey, "eventKey");
        EventBus bus = EventBus.getDefault();
        Object event = null;
        // Each match builds a fresh instance with its no-argument constructor, so no event object
        // is reused between posts.
        switch(eventKey) {
            case "device_on":
                event = new DeviceOnEvent();
                break;
            case "device_off":
                event = new DeviceOffEvent();
                break;
            case "main_battery_charging_start":
                event = new MainBatteryChargingStartEvent();
                break;
            case "main_battery_charging_stop":
                event = new MainBatteryChargingStopEvent();
                break;
            case "ecu_lock_success":
                event = new EcuLockSuccessEvent();
                break;
            case "ecu_unlock_success":
                event = new EcuUnlockSuccessEvent();
                break;
            case "erl_lock_success":
                event = new ErlLockSuccessEvent();
                break;
            // Two keys share this case: the one ending in "success" and the one ending in "succes"
            // both post ErlUnlockSuccessEvent.
            case "erl_unlock_success":
            case "erl_unlock_succes":
                event = new ErlUnlockSuccessEvent();
                break;
            case "ecu_lock_failure":
                event = new EcuLockFailureEvent();
                break;
            case "erl_unlock_failure":
                event = new ErlUnlockFailureEvent();
                break;
            case "ecu_unlock_failure":
                event = new EcuUnlockFailureEvent();
                break;
            case "erl_lock_failure":
                event = new ErlLockFailureEvent();
                break;
            default:
                return;
        }

        // Reached only after a case has assigned event, because the default branch returns, so
        // post never receives null here.
        bus.post(event);
    }
}
