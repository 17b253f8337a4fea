package pl.velvenix.wfppit.data

import pl.velvenix.wfppit.data.network.GovernorateInfoResponse
import pl.velvenix.wfppit.data.network.model.TokenToDistributionSiteMapModel
import retrofit2.Response as v_2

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
    ): v_2<GovernorateInfoResponse>

    suspend fun uploadTokenSiteMaps(tokenSiteMaps: List<TokenToDistributionSiteMapModel>)
}
