/*
 * Connects DisbursementApi and VerificationLookupDao for distribution-site data. Governorate info
 * is fetched from the server, and token-to-site pairs are stored locally.
 * getDistributionSiteForToken resolves a token to a DistributionSite from the local table, and
 * clearSites empties that table.
 */
package pl.velvenix.wfppit.data

import app.data.entity.DisbursementTokenToDistributionSiteMapEntity
import app.payment.DistributionSite
import pl.velvenix.wfppit.data.db.dao.VerificationLookupDao
import pl.velvenix.wfppit.data.network.DisbursementApi
import pl.velvenix.wfppit.data.network.model.TokenToDistributionSiteMapModel

class DisbursementGovernorateInfoRepositoryImpl(
    private val disbursementApi: DisbursementApi,
    private val disbursementGovernorateInfoDao: VerificationLookupDao,
) : DistributionSiteApi {
    override suspend fun clearSites() {
        disbursementGovernorateInfoDao.clearAll()
    }

    /**
     * Forwards token, region, page and locale unchanged to getGovernorateInfo, with null values
     * passed through as given.
     */
    override suspend fun fetchGovernorateInfo(
        token: String,
        region: String?,
        page: Int?,
        locale: String?,
    ) = disbursementApi.getGovernorateInfo(token, region, page, locale)

    /**
     * Each model's distributionSiteId is stored with its tokenId, pairing a token with its site.
     */
    override suspend fun uploadTokenSiteMaps(models: List<TokenToDistributionSiteMapModel>) {
        // An empty models list still calls insertAll, passing an empty ArrayList.
        disbursementGovernorateInfoDao.insertAll(ArrayList(
            models.map {
                DisbursementTokenToDistributionSiteMapEntity(
                    tokenId = it.tokenId,
                    distributionSiteId = it.distributionSiteId
                )
            })
        )
    }

    /**
     * The result is null when findById finds no row for tokenId. Otherwise the row's id, name,
     * distributionPointName, distributionId and governorateId are copied into a DistributionSite.
     */
    suspend fun getDistributionSiteForToken(
        tokenId: String,
    ) = disbursementGovernorateInfoDao.findById(tokenId)?.let {
        DistributionSite(
            id = it.id,
            name = it.name,
            distributionPointName = it.distributionPointName,
            distributionId = it.distributionId,
            governorateId = it.governorateId
        )
    }
}
