package app.data.entity

/**
 * governorateId is the only optional field. Every other value must be present.
 */
data class DistributionSiteEntity(
    val id: String,
    val name: String,
    val distributionPointName: String,
    val distributionId: String,
    val governorateId: String?,
)
