/*
 * Resolves a token's distribution site through the concrete governorate repository; the return
 * type is inferred from that call and must fit the nullable interface type.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import pl.velvenix.wfppit.data.DisbursementGovernorateInfoRepositoryImpl

class DisbursementGovernorateInfoSourceImpl(private val disbursementGovernorateInfoRepository: DisbursementGovernorateInfoRepositoryImpl) : DisbursementGovernorateInfoSource {
    override suspend fun fetchGovernorateInfo(tokenId: String) =
        disbursementGovernorateInfoRepository.getDistributionSiteForToken(tokenId)
}
