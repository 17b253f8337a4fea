/*
 * Writes a distribution result onto a locally stored transaction, or reports it as already
 * distributed when no such transaction exists. Despite the DisbursementAllowanceCalculator
 * interface, it computes no amounts. It stores the given allowances or keeps the old ones and
 * chooses the new state from them.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import java.util.Date
import pl.velvenix.wfppit.data.DisbursementRemoteSource
import pl.velvenix.wfppit.data.PiDataSource
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementAlreadyDistributedEvent
import pl.velvenix.wfppit.domain.model.TransactionState
import pl.velvenix.wfppit.domain.model.TransactionVariant

class SetDisbursementTransactionDistributedUseCaseImpl(
    private val disbursementTransactionRepository: PiDataSource,
    private val disbursementAlreadyDistributedEventsRepository: DisbursementRemoteSource
) : DisbursementAllowanceCalculator {
    override suspend fun calculateAllowance(
        transactionId: String,
        variant: TransactionVariant,
        allowances: List<DisbursementAllowance>?
    ) {
        val transaction = disbursementTransactionRepository.findById(transactionId)
        if (transaction != null) {
            // A null allowances argument keeps the transaction's stored allowances unchanged.
            val newAllowances = allowances ?: transaction.allowances
            // The state comes only from the passed list. [0.0, 5.0] gives PARTIALLY_DISTRIBUTED,
            // while [0.0] or null gives DISTRIBUTED, even when stored allowances still hold
            // positive amounts.
            val newState = if (allowances?.any { it.amount > 0.0 } == true) {
                TransactionState.PARTIALLY_DISTRIBUTED
            } else {
                TransactionState.DISTRIBUTED
            }
            disbursementTransactionRepository.update(transaction.copy(allowances = newAllowances, state = newState))
        } else {
            //we do not have transaction and we cannot update it
            //so we report already distributed
            val alreadyDistributed = DisbursementAlreadyDistributedEvent("", transactionId, variant, Date())
            // The event carries the transaction id, variant and current time.
            disbursementAlreadyDistributedEventsRepository.reportAlreadyDistributed(alreadyDistributed)
        }
    }
}
