package pl.velvenix.wfppit.domain.interactors.disbursement

interface DisbursementStatusSource {
    /**
     * True when the stored transaction with this id has already been distributed.
     */
    suspend fun fetchTransactionStatus(tokenId: String): Boolean
}
