package pl.velvenix.wfppit.domain.interactors.sync.et

/**
 * Synchronizes ration distributions data between local database and server
 */
interface SyncRationDistributionsUseCase {
    /**
     * Takes no arguments and must be called from a coroutine.
     */
    suspend operator fun invoke()
}
