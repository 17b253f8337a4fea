/*
 * Immutable site record of ids and names, where the governorate id is nullable.
 */
package app.payment

data class DistributionSite(
    val id: String,
    val name: String,
    val distributionPointName: String,
    val distributionId: String,
    val governorateId: String?
)
