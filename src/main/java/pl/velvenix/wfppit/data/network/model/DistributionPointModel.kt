/*
 * Holds one distribution point decoded from network JSON, with creation and update times and an
 * optional nested governorate.
 */
package pl.velvenix.wfppit.data.network.model

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer

/**
 * java.util.Date has no built-in kotlinx.serialization serializer, hence DateSerializer; the
 * nullable governorate fields have no defaults, so under default Json settings their keys must be
 * present.
 */
@Serializable
data class DistributionPointModel(
    val id: String,
    @Serializable(with = DateSerializer::class)
    val createdAt: Date,
    
    @Serializable(with = DateSerializer::class)
    val updatedAt: Date,
    val name: String,
    val address: String,
    val governorateId: String?,
    val governorate: GovernorateModel?,
    val distributionId: String
)
