/*
 * Contract for looking up a disbursement transaction by activation code and date.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.et

import java.util.Date
import app.payment.DisbursementTransaction

interface DisbursementTransactionLoader {
    suspend fun fetchTransaction(activationCode: String, date: Date): DisbursementTransaction?
}
