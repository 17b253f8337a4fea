/*
 * A suspending sync operation, called like a function with no arguments.
 */
package pl.velvenix.wfppit.domain.interactors.sync.et

interface SyncUseCase {
    suspend operator fun invoke()
}
