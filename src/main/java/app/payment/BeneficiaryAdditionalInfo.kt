/*
 * Carries a beneficiary's payment instrument type, office name and optional distribution site.
 */
package app.payment

data class BeneficiaryAdditionalInfo (
    val paymentInstrumentType :String,
    val officeName: String,
    val distributionSiteId: String?,
)
