/*
 * The distribution record for one item: its barcode, beneficiary, household, user, date and site,
 * with an optional witness and document.
 */
package app.zw.model

data class ZWItemToDistribution(
    val id: Int?,
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val witness: ZWWitness?,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
    val beneficiaryDocument: ZWBeneficiaryDocument?
)
