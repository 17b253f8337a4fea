/*
 * One cancelable distribution entry, keyed by barcode, user, date and distribution site.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable

@Serializable
data class ZWCanceledDistributionModel(
    val barcode: String,
    val userId: String,
    val date: String,
    val distributionSiteId: String,
)
