/*
 * Declares a suspending, callable contract for one transactions sync step.
 */
package pl.velvenix.wfppit.domain.interactors.sync.td

interface TransactionsUseCase {
    suspend operator fun invoke()
}
