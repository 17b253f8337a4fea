/*
 * Serializable network shape of a distribution site, with its DistributionPointModel nested whole
 * alongside distributionPointId.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

/**
 * Only creatorId has a default, so input missing it decodes to null; both dates go through
 * DateSerializer.
 */
@Serializable
data class DistributionSiteModel(
    val id: String,
    @Serializable(DateSerializer::class)
    val createdAt: Date,
    @Serializable(DateSerializer::class)
    val updatedAt: Date,
    val name: String,
    val address: String,
    val distributionPointId: String,
    val officeId: String,
    val creatorId: String? = null,
    val active: Boolean,
    val distributionPoint: DistributionPointModel,
)
