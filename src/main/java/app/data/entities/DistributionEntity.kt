/*
 * Records one distribution by barcode, beneficiary, household, date, user and site, with an
 * optional id.
 */
package app.data.entities

data class DistributionEntity(
    val id: Int?,
    val barcode: String,
    val beneficiaryId: String,
    val householdId: String,
    val date: String,
    val userId: String,
    val distributionSiteId: String
)
