/*
 * Answers the existence check by forwarding the token to PiDataSource.exists and returning its
 * Boolean unchanged.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement

import pl.velvenix.wfppit.data.PiDataSource

class DisbursementExistenceCheckerImpl(private val disbursementTransactionRepository: PiDataSource) : DisbursementExistenceChecker {
    override suspend fun hasDisbursement(tokenId: String): Boolean {
        return disbursementTransactionRepository.exists(tokenId)
    }
}
