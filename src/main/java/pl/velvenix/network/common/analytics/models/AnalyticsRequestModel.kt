/*
 * Serializable request body carrying a list of arbitrary JSON elements for analytics.
 */
package pl.velvenix.network.common.analytics.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class AnalyticsRequestModel(
    val data: List<JsonElement>
)
