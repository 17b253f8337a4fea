/*
 * Suspending, argument-free action that callers run by invoking the interface directly.
 */
package pl.velvenix.wfppit.domain.interactors.sync.bf

fun interface SyncBFItemsUseCase {
    suspend operator fun invoke()
}
