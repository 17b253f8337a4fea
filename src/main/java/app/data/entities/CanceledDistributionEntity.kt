/*
 * Records a canceled distribution by barcode, date, user and site, with an optional id.
 */
package app.data.entities

data class CanceledDistributionEntity(
    val id: Int?,
    val barcode: String,
    val date: String,
    val userId: String,
    val distributionSiteId: String
)
