/*
 * Declares a suspend operation invoked as a call on the instance.
 */
package pl.velvenix.wfppit.domain.interactors.sync.cf

interface SyncCFItemsUseCase {

    suspend operator fun invoke()
}
