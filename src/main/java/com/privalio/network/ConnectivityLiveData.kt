/*
 * Exposes whether the device has internet as a LiveData<Boolean> that listens only while it has
 * active observers. On Android N and later it watches the default network with a NetworkCallback;
 * on older versions it listens for the CONNECTIVITY_ACTION broadcast. Both paths post values
 * through postValue, so updates reach observers on the main thread even when the callbacks fire
 * elsewhere. onInactive unregisters whatever the matching onActive branch registered.
 */
package com.privalio.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.lifecycle.LiveData

class ConnectivityLiveData(private val context: Context) : LiveData<Boolean>() {

    /**
     * Lateinit fields, set only in onActive; onInactive depends on LiveData calling onActive
     * first.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback
    private lateinit var broadcastReceiver: BroadcastReceiver

    private fun updateConnectivity(connected: Boolean) {
        postValue(connected)
    }

    private fun createBroadcastReceiver() : BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // A broadcast without extras counts as no connection, so the value posted is
                // false.
                val noConnection = intent?.extras?.getBoolean(ConnectivityManager.EXTRA_NO_CONNECTIVITY) ?: true
                updateConnectivity(! noConnection)
            }
        }
    }

    private fun createNetworkCallback() : ConnectivityManager.NetworkCallback {
        return object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                // True only when the default network reports the internet capability.
                val connectivity = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                updateConnectivity(connectivity)
            }

            override fun onLost(network: Network) {
                updateConnectivity(false)
            }
        }
    }

    override fun onActive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            // Each activation builds a new callback, and the field keeps only the latest one for
            // onInactive to unregister.
            networkCallback = createNetworkCallback()

            manager.registerDefaultNetworkCallback(networkCallback)
        } else {
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

            broadcastReceiver = createBroadcastReceiver()

            context.registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    override fun onInactive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            manager.unregisterNetworkCallback(networkCallback)
        } else {
            context.unregisterReceiver(broadcastReceiver)
        }
    }
}
