package app.network.client

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Whether the device has a network with internet access right now. */
class NetworkCheck(private val connectivity: ConnectivityManager) {
    companion object {
        @JvmStatic
        fun isConnected(check: NetworkCheck): Boolean {
            val caps = check.connectivity.getNetworkCapabilities(check.connectivity.activeNetwork) ?: return false
            return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }
}
