/*
 * Contract for a suspending, argument-free use case that syncs ZW cards.
 */
package pl.velvenix.wfppit.domain.interactors.sync.zw

interface SyncZWCardsUseCase {
    suspend operator fun invoke()
}
