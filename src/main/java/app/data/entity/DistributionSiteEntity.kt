/*
 * Describes a distribution site, linking it to a distribution and, optionally, a governorate.
 */
package app.data.entity

data class DistributionSiteEntity(
    @JvmField
    val id: String,
    @JvmField
    val name: String,
    @JvmField
    val distributionPointName: String,
    @JvmField
    val distributionId: String,
    @JvmField
    val governorateId: String?,
)
