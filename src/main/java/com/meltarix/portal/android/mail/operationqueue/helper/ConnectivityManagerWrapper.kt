/*
 * Answers whether the device's active network offers internet access, asking the system's
 * ConnectivityManager again on every call.
 */
package com.meltarix.portal.android.mail.operationqueue.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import javax.inject.Inject

/**
 * Whether the device can reach the internet, for the operation queue.
 */
class ConnectivityManagerWrapper @Inject constructor(private val context: Context) {

    fun isConnectedToInternet(): Boolean {
        // A missing connectivity service, or one of another type, counts as offline.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Null capabilities count as offline. The capability means the network is meant to reach
        // the internet, not that this has been validated.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
