/*
 * Serializable network payload with a payment instrument type, an office name and a distribution
 * site id that may be null.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BeneficiaryAdditionalInfoModel(
    val paymentInstrumentType: String,
    val officeName: String,
    val distributionSiteId: String?
)
