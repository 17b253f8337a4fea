/*
 * Serves saveTransaction by looking up the stored transaction that matches the token, variant and
 * date in the concrete repository; the return type is inferred from that call and must fit the
 * interface's nullable DisbursementTransaction.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import java.util.Date

import pl.velvenix.wfppit.data.DisbursementTransactionRepositoryImpl
import pl.velvenix.wfppit.domain.model.TransactionVariant

class DisbursementTransactionSourceImpl(private val disbursementTransactionRepository: DisbursementTransactionRepositoryImpl) : DisbursementTransactionSource {
    override suspend fun saveTransaction(tokenId: String, selectedVariant: TransactionVariant, selectedAllowancePeriod: Date) =
        disbursementTransactionRepository.getTransactionByTokenIdAndDate(tokenId, selectedVariant, selectedAllowancePeriod)
}
