package pl.velvenix.wfppit.main.analytics

/**
 * Mesh events sent to the analytics endpoint: a hub's network created, a device joining and a
 * device leaving.
 */
interface AnalyticsTracker {
    fun trackNetworkCreated()

    fun trackDeviceDisconnected(isHub: Boolean)

    fun trackDeviceJoined(connectedDeviceDetails: String, isHub: Boolean)
}
