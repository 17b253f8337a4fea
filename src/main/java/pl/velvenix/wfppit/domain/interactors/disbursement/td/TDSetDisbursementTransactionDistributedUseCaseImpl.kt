/*
 * Marks a stored transaction distributed: it looks the transaction up by id, copies it with state
 * DISTRIBUTED and updates it; an unknown id does nothing and raises no error.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.td

import pl.velvenix.wfppit.data.PiDataSource
import pl.velvenix.wfppit.domain.model.TransactionState

class TDSetDisbursementTransactionDistributedUseCaseImpl(
        private val disbursementTransactionRepository: PiDataSource
) : SetDistributedUseCase {

    override suspend fun setDistributed(transactionId: String) {
        disbursementTransactionRepository.findById(transactionId)?.let {
            disbursementTransactionRepository.update(it.copy(state = TransactionState.DISTRIBUTED))
        }
    }
}
