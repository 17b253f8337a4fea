package pl.velvenix.wfppit.domain.interactors.sync.ps

import org.joda.time.DateTime
import pl.velvenix.wfppit.session.UserSessionReader

// The session calls of the PS sync use cases, under the names they use. A 410 from the server
// drops the stored sync times, so the sync that follows is a full one (as SyncPIs does).

/** When the already-distributed events were last synchronized. */
internal fun UserSessionReader.getLastSyncTimestampPS(): DateTime? = tokenExpiry

internal fun UserSessionReader.saveLastSyncTimestampPS(time: DateTime?) {
    tokenExpiry = time
}

internal fun UserSessionReader.onCountryNotAvailable() = reset()

/** When the disbursement transactions were last synchronized. */
internal fun UserSessionReader.getTransactionsSyncTime(): DateTime? = createdAt

internal fun UserSessionReader.saveTransactionsSyncTime(time: DateTime?) {
    createdAt = time
}

/** Drops the transactions' sync time, so the next transactions sync is a full one. */
internal fun UserSessionReader.resetTransactionsSyncTime() {
    createdAt = null
}
