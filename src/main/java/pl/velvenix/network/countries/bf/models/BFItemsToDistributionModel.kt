/*
 * Describes one item distribution to a household beneficiary, with its witnesses, recording user,
 * site and date, for kotlinx serialization.
 */
package pl.velvenix.network.countries.bf.models

import kotlinx.serialization.Serializable

@Serializable
data class BFItemsToDistributionModel(
    val barcode: String,
    val beneficiaryData: BFBeneficiaryDataModel,
    val householdId: String,
    val witnesses: List<BFWitnessModel>,
    val userId: String,
    val date: String,
    val distributionSiteId: String
)
