/*
 * Serializable request body that wraps a list of final check models under the finalChecks key.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.FinalCheckModel

@Serializable
data class FinalCheckRequest(
        val finalChecks: List<FinalCheckModel>
)
