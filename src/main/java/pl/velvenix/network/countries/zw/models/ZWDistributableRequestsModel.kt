/*
 * Wraps the list of distributable requests as one serializable object.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

@Serializable
data class ZWDistributableRequestsModel(
    val distributableRequests: List<ZWItemsToDistributionModel>,
)
