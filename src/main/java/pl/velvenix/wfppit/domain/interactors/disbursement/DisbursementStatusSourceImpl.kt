/*
 * Answers the status query by handing the token to the injected PiDataSource and returning that
 * call's Boolean unchanged.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import pl.velvenix.wfppit.data.PiDataSource

class DisbursementStatusSourceImpl(private val disbursementTransactionRepository: PiDataSource) : DisbursementStatusSource {
    override suspend fun fetchTransactionStatus(tokenId: String): Boolean =
        disbursementTransactionRepository.delete(tokenId)
}
