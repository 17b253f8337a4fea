/*
 * Tracks device connectivity in two ways: networkCallback pushes availability changes into the
 * connected LiveData, while hasAllTransports queries the active network's capabilities on demand.
 * connected starts false and changes only through the callback's methods.
 */
package pl.velvenix.wfppit.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.MutableLiveData
import org.slf4j.LoggerFactory

class NetworkMonitor(private val context: Context) {

    private val logger = LoggerFactory.getLogger(NetworkMonitor::class.java)
    val connected = MutableLiveData(false)

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            connected.value = true
            logger.info("Network available")
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            connected.value = false
            logger.info("Network lost")
        }

        override fun onUnavailable() {
            super.onUnavailable()
            connected.value = false
            logger.info("Network unavailable")
        }

    }

    fun hasAllTransports(vararg transports: Int): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        // A missing active network gives null capabilities, so the check returns false.
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        // With no transports passed, all returns true, so the result then only says whether the
        // active network has capabilities.
        return transports.all { transport ->
            networkCapabilities.hasTransport(transport)
        }
    }

    /** True while the device has an active network. */
    fun isNetworkAvailable(): Boolean = hasAllTransports()

}
