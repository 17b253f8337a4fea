/*
 * Wraps the list of cancelable requests as one serializable object.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

@Serializable
data class ZWCancelableRequestsModel(
    val cancelableRequests: List<ZWCanceledDistributionModel>,
)
