/*
 * Contract for a suspending, argument-free use case that syncs ZW distribution items.
 */
package pl.velvenix.wfppit.domain.interactors.sync.zw

interface SyncZWDistributionItemsUseCase {
    suspend operator fun invoke()
}
