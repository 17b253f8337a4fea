/*
 * Implements the loader by passing the activation code and date straight to
 * PiDataSource.findByDate and returning its result, null included, unchanged.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.et

import java.util.Date
import pl.velvenix.wfppit.data.PiDataSource
import app.payment.DisbursementTransaction

class DisbursementTransactionLoaderImpl(
    private val disbursementTransactionRepository: PiDataSource,
) : DisbursementTransactionLoader {

    override suspend fun fetchTransaction(activationCode: String, date: Date): DisbursementTransaction? {
        return disbursementTransactionRepository.findByDate(activationCode, date)
    }
}
