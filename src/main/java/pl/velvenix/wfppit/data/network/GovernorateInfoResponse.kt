/*
 * Holds one decoded page of a governorate's token-to-distribution-site mappings, with a nullable
 * nextPage and a timestamp parsed by DateSerializer.
 */
package pl.velvenix.wfppit.data.network

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.TokenToDistributionSiteMapModel
import pl.velvenix.wfppit.utils.DateSerializer

@Serializable
data class GovernorateInfoResponse(
    val governorateId: String,
    val tokenMap: List<TokenToDistributionSiteMapModel>,
    val nextPage: String?,
    @Serializable(with = DateSerializer::class)
    val timestamp: Date
)
