/*
 * Suspending sync contract implemented by SyncBFDistributionItemsUseCaseImpl, called as a
 * function.
 */
package pl.velvenix.wfppit.domain.interactors.sync.bf

fun interface SyncUseCase {
    suspend operator fun invoke()
}
