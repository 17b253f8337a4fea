/*
 * Wraps the distributableRequests JSON list of BFItemsToDistributionModel entries for decoding.
 */
package pl.velvenix.network.countries.bf.models

import kotlinx.serialization.Serializable

@Serializable
data class BFDistributableRequestsModel(
    val distributableRequests: List<BFItemsToDistributionModel>
)
