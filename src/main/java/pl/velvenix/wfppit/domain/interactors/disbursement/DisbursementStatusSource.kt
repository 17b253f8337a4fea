package pl.velvenix.wfppit.domain.interactors.disbursement

interface DisbursementStatusSource {
    /**
     * Returns Unit; no status value comes back to the caller.
     */
    suspend fun fetchTransactionStatus(tokenId: String)
}
