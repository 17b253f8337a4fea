/*
 * Immutable distribution record linking barcode, beneficiary, household, user, date and site; id
 * nullable.
 */
package distribution

data class Distribution(
        val id: Int?,
        val barcode: String,
        val beneficiaryId: String,
        val householdId: String,
        val userId: String,
        val date: String,
        val distributionSiteId: String
)
