/*
 * Serializable record of one item distribution, tying a barcode to beneficiary, household,
 * witnesses, user, date and site.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

@Serializable
data class ZWItemsToDistributionModel(
    val barcode: String,
    val beneficiaryData: ZWBeneficiaryDataModel,
    val householdId: String,
    val witnesses: List<ZWWitnessModel>,
    val userId: String,
    val date: String,
    val distributionSiteId: String
)
