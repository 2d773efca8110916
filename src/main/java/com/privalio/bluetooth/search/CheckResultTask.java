/*
 * Each firing runs one result check on the shared DeviceSearcher.
 */
package com.privalio.bluetooth.search;

import java.util.TimerTask;

public final class CheckResultTask extends TimerTask {
    @Override
    public void run() {
        DeviceSearcher.onCheckTick(DeviceSearcher.instance);
    }
}
