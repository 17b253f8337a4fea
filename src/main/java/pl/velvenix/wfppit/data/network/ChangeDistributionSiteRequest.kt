/*
 * Serializable request body with a list of ids, optional excludedIds that default to null, and a
 * distributionSiteId.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChangeDistributionSiteRequest(
    val ids: List<String> ,
    val excludedIds: List<String>? = null,
    val distributionSiteId: String,
)
