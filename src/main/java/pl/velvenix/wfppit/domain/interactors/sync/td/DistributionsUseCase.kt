/*
 * Declares a suspending, callable contract for one distributions sync step.
 */
package pl.velvenix.wfppit.domain.interactors.sync.td

interface DistributionsUseCase {
    suspend operator fun invoke()
}
