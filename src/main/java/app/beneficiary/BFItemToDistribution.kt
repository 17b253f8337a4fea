/*
 * Records one item handed out: its barcode, beneficiary, household, recording user, date and site,
 * plus an optional witness and beneficiary document.
 */
package app.beneficiary

import beneficiary.BFBeneficiaryDocument

data class BFItemToDistribution(
        val id: Int?,
        val barcode: String,
        val beneficiaryId: String,
        val householdId: String,
        val witness: BFWitness?,
        val userId: String,
        val date: String,
        val distributionSiteId: String,
        val beneficiaryDocument: BFBeneficiaryDocument?
)
