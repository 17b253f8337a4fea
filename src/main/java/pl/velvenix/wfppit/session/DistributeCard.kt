/*
 * Serializable card settings. Decoding fails without the template key, even though it has a
 * default.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class DistributeCard(
    @Required val beneficiaryCardInformationTemplate: String = "",
    val requireBeneficiaryId: Boolean = true
)
