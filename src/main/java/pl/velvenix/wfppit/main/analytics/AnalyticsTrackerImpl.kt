/*
 * Builds mesh-network analytics events and passes them to the tracking use case. Each public
 * method fills a MeshEvent with an action value, the signed-in user's email plus the device model,
 * and the current time, then encodes it as JSON. trackEvent then adds the session country and
 * sends the event off the calling thread.
 */
package pl.velvenix.wfppit.main.analytics

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import pl.velvenix.wfppit.main.analytics.events.EventActions
import pl.velvenix.wfppit.main.analytics.events.MeshEvent
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.domain.common.analytics.usecase.TrackAnalyticsEventUseCase
import usersession.currentCountry
import usersession.currentUser

class AnalyticsTrackerImpl(
    private val analyticsEventTrackingUseCase: TrackAnalyticsEventUseCase,
    private val userSessionReader: UserSessionReader
) : AnalyticsTracker {


    override fun trackNetworkCreated() {
        val meshEvent = MeshEvent(
            EventActions.MESH_NETWORK_CREATED.value,
            deviceDetails = "${userSessionReader.currentUser()?.email} ${android.os.Build.MODEL}",
            date = DateTime.now().toString()
        )

        trackEvent(meshEvent.toAnalyticsEvent())
    }

    override fun trackDeviceDisconnected(isHub: Boolean) {
        val meshEvent = MeshEvent(
            EventActions.MESH_DEVICE_DISCONNECTED.value, isHub,
            deviceDetails = "${userSessionReader.currentUser()?.email} ${android.os.Build.MODEL}",
            date = DateTime.now().toString()
        )
        trackEvent(meshEvent.toAnalyticsEvent())
    }

    override fun trackDeviceJoined(connectedDeviceDetails: String, isHub: Boolean) {
        val meshEvent = MeshEvent(
            EventActions.MESH_DEVICE_JOINED.value, isHub,
            deviceDetails = "${userSessionReader.currentUser()?.email} ${android.os.Build.MODEL}",

            connectedDeviceDetails = connectedDeviceDetails,
            date = DateTime.now().toString()
        )
        trackEvent(meshEvent.toAnalyticsEvent())
    }

    private fun trackEvent(event: AnalyticsEvent) {
        // The country is read before launching, so the event uses the session state at call time.
        // With no country, the code is sent as unknown.
        val countryCode = userSessionReader.currentCountry()?.code ?: "unknown"
        // Each call starts a new IO-dispatched coroutine and returns at once. Nothing here waits
        // on or cancels the job, so sending happens after the tracker method has returned.
        CoroutineScope(Dispatchers.IO).launch {
            analyticsEventTrackingUseCase(countryCode, listOf(event))
        }
    }

}
