/*
 * Serializable body that pairs a ChangeCustodianshipAction with target ids. Every optional field
 * defaults to null, so constructors may omit it.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ChangeCustodianshipRequest(
        val ids: List<String>,
        val excludedIds: List<String>? = null,
        val action: ChangeCustodianshipAction,
        val toOfficeId: String? = null,
        val description: String? = null,
        val distributionSiteId: String? = null,
)
