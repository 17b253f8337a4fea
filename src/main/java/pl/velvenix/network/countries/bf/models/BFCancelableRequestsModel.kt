/*
 * Wraps the cancelableRequests JSON list, each entry decoded as a BFCanceledDistributionModel.
 */
package pl.velvenix.network.countries.bf.models

import kotlinx.serialization.Serializable

@Serializable
data class BFCancelableRequestsModel(val cancelableRequests: List<BFCanceledDistributionModel>)
