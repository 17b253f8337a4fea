/*
 * Serializable request body that wraps disbursement final check models under the finalChecks key.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.DisbursementFinalCheckModel

@Serializable
data class DisbursementFinalCheckRequest(
    val finalChecks: List<DisbursementFinalCheckModel>,
)
