/*
 * Serializable pair linking one token id to one distribution site id.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

@Serializable
data class TokenToDistributionSiteMapModel(val tokenId: String, val distributionSiteId: String)
