package pl.velvenix.wfppit.domain.interactors.disbursement

import java.util.Date

import app.payment.DisbursementTransaction
import pl.velvenix.wfppit.domain.model.TransactionVariant

interface DisbursementTransactionSource {
    /**
     * selectedAllowancePeriod is a Date, so it carries a time part as well. Null when no stored
     * transaction of this variant matches the token on that date.
     */
    suspend fun saveTransaction(tokenId: String, selectedVariant: TransactionVariant, selectedAllowancePeriod: Date): DisbursementTransaction?
}
