/*
 * Serializable request body that wraps a list of distribution models under the distributions key.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.DistributionModel

@Serializable
data class DistributeRequest(
        val distributions: List<DistributionModel>
)
