/*
 * Contract for distribution site data: clear stored sites, fetch governorate info for a token and
 * optional user, and upload token-to-site maps.
 */
package pl.velvenix.wfppit.data

import pl.velvenix.wfppit.data.network.GovernorateInfoResponse
import pl.velvenix.wfppit.data.network.model.TokenToDistributionSiteMapModel
import retrofit2.Response

interface DistributionSiteApi {
    suspend fun clearSites()
    /**
     * Governorate code and language are optional.
     */
    suspend fun fetchGovernorateInfo(
        token: String,
        userId: String?,
        governorateCode: Int?,
        language: String?
    ): Response<GovernorateInfoResponse>

    suspend fun uploadTokenSiteMaps(tokenSiteMaps: List<TokenToDistributionSiteMapModel>)
}
