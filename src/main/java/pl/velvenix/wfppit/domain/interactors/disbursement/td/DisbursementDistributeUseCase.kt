/*
 * Declares the contract for recording a distribution: callers pass a date, token and transaction
 * ids, optional allowances and a force-sync flag, and get back a transaction or null.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.td

import app.payment.DisbursementTransaction
import java.util.Date
import pl.velvenix.wfppit.domain.model.DisbursementAllowance

interface DisbursementDistributeUseCase {
    /**
     * Returns DisbursementTransaction on success
     */
    suspend fun distribute(date: Date,
                           tokenId: String?,
                           transactionId: String?,
                           allowances: List<DisbursementAllowance>?,
                           forceSync: Boolean): DisbursementTransaction?
}
