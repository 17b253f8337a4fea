/*
 * Declares one suspend operation that takes a transaction id and returns nothing.
 */
package pl.velvenix.wfppit.domain.interactors.disbursement.td

interface SetDistributedUseCase {

    suspend fun setDistributed(transactionId: String)
}
