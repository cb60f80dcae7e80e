/*
 * Listens for connectivity broadcasts and republishes the current state on AppBus. Each update
 * posts a NetworkStatusEvent with the connected flag, then, when active network info exists, sends
 * a tracking property naming the network type. register subscribes and immediately pushes the
 * current state, so listeners do not wait for the next change.
 */
package com.quasabex.tingles.base.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.quasabex.tingles.base.analytics.TrackingProperty
import com.quasabex.tingles.base.analytics.TrackingPropertyEvent
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.network.NetworkStatusEvent
import javax.inject.Inject

class NetworkStateReceiver @Inject constructor(private val appBus: AppBus): BroadcastReceiver() {

    /**
     * Starts true but is overwritten by the first update, which register triggers at once.
     */
    private var isConnected = true

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            updateConnectionState(it)
        }
    }

    fun register(context: Context) {
        context.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        updateConnectionState(context)
    }

    fun unregister(context: Context) {
        try {
            // Exceptions are swallowed so unregistering twice, or before register, does nothing.
            context.unregisterReceiver(this)
        } catch (e: Exception) {
            // Do nothing
        }

    }

    private fun updateConnectionState(context: Context) {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = connManager?.activeNetworkInfo
        // A missing ConnectivityManager or no active network both count as disconnected.
        isConnected = info?.isConnected == true

        appBus.post(NetworkStatusEvent(isConnected))
        // With no active network, only the status event is posted and no network tracking property
        // is sent.
        if (info != null) {
            publishNetworkType(info)
        }
    }

    private fun publishNetworkType(info: NetworkInfo) {
        val network = when {
            !info.isConnected -> {
                "No Network"
            }
            info.type == ConnectivityManager.TYPE_WIFI -> {
                "Wifi"
            }
            info.type == ConnectivityManager.TYPE_MOBILE -> {
                "Cellular"
            }
            else -> {
                // Connected networks of any other type, such as ethernet, send a null network
                // property.
                null
            }
        }
        appBus.send(TrackingPropertyEvent(TrackingProperty.Network, network))
    }

}
