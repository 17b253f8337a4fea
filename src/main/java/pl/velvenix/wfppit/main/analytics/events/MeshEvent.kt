/*
 * Holds one mesh event's fields and wraps them in an AnalyticsEvent as a JSON string. Default Json
 * settings leave out fields still at their null default.
 */
package pl.velvenix.wfppit.main.analytics.events

import analytics.AnalyticsEvent
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class MeshEvent(
    val action: String,
    val isHub: Boolean? = null,
    val deviceDetails: String? = null,
    val connectedDeviceDetails: String? = null,
    val date: String
) {
    fun toAnalyticsEvent() = AnalyticsEvent(Json.encodeToString(this))
}
