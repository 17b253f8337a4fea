package pl.velvenix.wfppit.domain.interactors.disbursement.td

import app.payment.DisbursementTransaction
import java.util.Date

/**
 * Both arguments may be null; how a null id or date is treated is left to the implementation.
 */
interface TransactionDateUpdater {


    /**
     * Return DisbursementTransaction associated with id on success
     */
    suspend fun updateTransactionDate(transactionId: String?, date: Date?):DisbursementTransaction?
}
