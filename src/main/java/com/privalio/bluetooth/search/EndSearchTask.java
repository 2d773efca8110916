/*
 * Each firing ends the shared DeviceSearcher's search, acting as its deadline.
 */
package com.privalio.bluetooth.search;

import java.util.TimerTask;

public final class EndSearchTask extends TimerTask {
    @Override
    public void run() {
        DeviceSearcher.onEndSearchTick(DeviceSearcher.instance);
    }
}
