/*
 * Implements TransactionDateUpdater by passing the id and date to PiDataSource.findByDate and
 * returning that transaction unchanged, or null when the lookup yields none.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.td

import app.payment.DisbursementTransaction
import java.util.Date
import pl.velvenix.wfppit.data.PiDataSource

class TransactionDateUpdaterImpl(private val disbursementTransactionRepository: PiDataSource): TransactionDateUpdater {


    /**
     * Only a lookup by id and date: nothing is written.
     */
    override suspend fun updateTransactionDate(transactionId: String, date: Date): DisbursementTransaction? {
        return disbursementTransactionRepository.findByDate(transactionId, date)
    }
}
