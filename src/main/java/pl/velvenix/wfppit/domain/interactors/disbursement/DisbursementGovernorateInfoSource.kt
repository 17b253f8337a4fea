package pl.velvenix.wfppit.domain.interactors.disbursement

interface DisbursementGovernorateInfoSource {
    /**
     * Returns Unit, so callers get no data back from this call.
     */
    suspend fun fetchGovernorateInfo(tokenId: String)
}
