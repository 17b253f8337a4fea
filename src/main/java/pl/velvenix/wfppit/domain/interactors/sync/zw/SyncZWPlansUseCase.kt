/*
 * Contract for a suspending, argument-free use case that syncs ZW plans.
 */
package pl.velvenix.wfppit.domain.interactors.sync.zw

interface SyncZWPlansUseCase {
    suspend operator fun invoke()
}
