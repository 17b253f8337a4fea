package pl.velvenix.wfppit.domain.interactors.disbursement.td

import app.payment.DisbursementTransaction
import java.util.Date

interface TransactionDateUpdater {


    /**
     * Return DisbursementTransaction associated with id on success
     */
    suspend fun updateTransactionDate(transactionId: String, date: Date):DisbursementTransaction?
}
