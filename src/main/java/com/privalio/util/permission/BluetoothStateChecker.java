package com.privalio.util.permission;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.privalio.troubleshooting.model.source.AvailabilityChecker;

import g.a.m_2;

import kotlin.y.c.l_2;

public final class BluetoothStateChecker implements AvailabilityChecker {
    public static final BluetoothStateChecker INSTANCE = new BluetoothStateChecker();

    private BluetoothStateChecker() {
    }

    @Override
    public m_2<Boolean> checkAvailability(Context context) {
        l_2.e(context, "context");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter counts as available; only an adapter that is present
        // but switched off yields false.
        if (adapter != null && !adapter.isEnabled()) {
            m_2<Boolean> just = m_2.just(false);
            l_2.d(just, "Observable.just(false)");
            return just;
        }
        m_2<Boolean> just2 = m_2.just(true);
        l_2.d(just2, "Observable.just(true)");
        return just2;
    }
}
