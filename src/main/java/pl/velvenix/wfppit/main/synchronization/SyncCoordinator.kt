/*
 * Declares an observable integer sync status and a suspending fetch that returns a sync token
 * string.
 */
package pl.velvenix.wfppit.main.synchronization

import androidx.lifecycle.MutableLiveData

interface SyncCoordinator {
  fun observeSyncStatus(): MutableLiveData<Int>
  suspend fun fetchSyncToken(
    forceRefresh: Boolean,
    ignoreErrorsIfAny: Boolean
  ): String
}
