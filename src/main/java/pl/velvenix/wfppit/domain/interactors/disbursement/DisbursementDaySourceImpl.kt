/*
 * Passes the per-date lookup straight to the injected PiDataSource, so how dates are matched and
 * when null comes back depend entirely on that source.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import java.util.Date

import app.payment.DisbursementTransaction
import pl.velvenix.wfppit.data.PiDataSource

class DisbursementDaySourceImpl(private val disbursementTransactionRepository: PiDataSource) : DisbursementDaySource {
    override suspend fun getTransactionsForDate(tokenId: String, selectedAllowancePeriod: Date): DisbursementTransaction? {
        return disbursementTransactionRepository.getTransactionsForDate(tokenId, selectedAllowancePeriod)
    }
}
