/*
 * Serializable page of beneficiary records and their IDs, where nextPage defaults to null when the
 * input omits it.
 */
package pl.velvenix.wfppit.data.network

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.BeneficiaryModel
import pl.velvenix.wfppit.utils.DateSerializer

@Serializable
data class BeneficiariesResponse(
    val beneficiaries: List<BeneficiaryModel>,
    val beneficiariesIds: List<String>,
    val nextPage: String? = null,
    @Serializable(with = DateSerializer::class)
    val timestamp: Date
)
