package pl.velvenix.wfppit.main.synchronization

import androidx.lifecycle.y_2

interface SyncCoordinator {
  fun observeSyncStatus(): y_2<SyncStatus>
  /**
   * Suspending call that returns the token as a String. Callers must pass both flags, since
   * neither has a default.
   */
  suspend fun fetchSyncToken(
    forceRefresh: Boolean,
    ignoreErrorsIfAny: Boolean
  ): String
}
