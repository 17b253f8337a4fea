package pl.velvenix.wfppit.domain.interactors.disbursement

import app.payment.DistributionSite

interface DisbursementGovernorateInfoSource {
    /**
     * The distribution site the token is assigned to, or null when the token is not in the
     * local lookup table.
     */
    suspend fun fetchGovernorateInfo(tokenId: String): DistributionSite?
}
