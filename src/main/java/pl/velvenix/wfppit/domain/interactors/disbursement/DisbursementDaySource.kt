/*
 * Declares a lookup for the disbursement transaction stored for a token on a given allowance date.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import java.util.Date

import app.payment.DisbursementTransaction

interface DisbursementDaySource {
    suspend fun getTransactionsForDate(
        tokenId: String,
        selectedAllowancePeriod: Date
    ): DisbursementTransaction?
}
