/*
 * Serializable payload reporting one sync failure and its error message.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.SyncErrorLog

@Serializable
data class SyncErrorLogModel(val syncAction: String, val error: String) {

    /**
     * Maps a domain log, sending the action as its code string.
     */
    constructor(syncErrorLog: SyncErrorLog) : this(
        syncAction = syncErrorLog.syncAction.getCode(),
        error = syncErrorLog.error
    )
}
