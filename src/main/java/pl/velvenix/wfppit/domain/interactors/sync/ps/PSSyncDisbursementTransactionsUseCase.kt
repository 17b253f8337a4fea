/*
 * Contract for the disbursement transaction sync: one suspending call with no arguments and no
 * result.
 */
package pl.velvenix.wfppit.domain.interactors.sync.ps

fun interface PSSyncDisbursementTransactionsUseCase {
    suspend operator fun invoke()
}
