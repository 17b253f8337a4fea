/*
 * Serializable pair mapping one token id to one distribution site id.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DisbursementTokenToDistributionSiteMap(
    val tokenId: String,
    val distributionSiteId: String,
)
