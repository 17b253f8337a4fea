package pl.velvenix.wfppit.domain.interactors.disbursement

import java.util.Date

import pl.velvenix.wfppit.domain.model.TransactionVariant

interface DisbursementTransactionSource {
    /**
     * selectedAllowancePeriod is a Date, so it carries a time part as well.
     */
    suspend fun saveTransaction(tokenId: String, selectedVariant: TransactionVariant, selectedAllowancePeriod: Date)
}
