package pl.velvenix.wfppit.domain.interactors.disbursement

interface DisbursementStatusSource {
    /**
     * True when the token has a stored transaction already distributed or final-checked.
     */
    suspend fun fetchTransactionStatus(tokenId: String): Boolean
}
