/*
 * Saves one final check through the repository after asking the sync worker to schedule a forced
 * sync if it is needed.
 */
package pl.velvenix.wfppit.domain.interactors.finalcheck

import pl.velvenix.wfppit.data.FinalCheckRepository
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.model.FinalCheck

public class AddFinalCheck(
    private val finalCheckRepository: FinalCheckRepository,
    private val setForceSyncWorker: SetForceSyncWorker,
) {

    public suspend operator fun invoke(finalCheck: FinalCheck) {
        setForceSyncWorker.scheduleForceSyncIfNeeded()
        // The single check is wrapped in a one-item list for the batch save.
        finalCheckRepository.saveFinalChecks(listOf(finalCheck))
    }
}
