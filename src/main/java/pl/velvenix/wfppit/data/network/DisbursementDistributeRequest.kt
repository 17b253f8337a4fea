/*
 * Serializable request body that wraps a list of disbursement distribution models under the
 * distributions key.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.DisbursementDistributionModel

@Serializable
data class DisbursementDistributeRequest(
    val distributions: List<DisbursementDistributionModel>,
)
