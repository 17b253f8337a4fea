/*
 * Same shape as SyncBFItemsUseCase: one suspending invoke without arguments.
 */
package pl.velvenix.wfppit.domain.interactors.sync.bf

fun interface SyncBFItemsUseCaseAlt {
    suspend operator fun invoke()
}
