package pl.velvenix.wfppit.domain.interactors.sync.zw

import org.joda.time.DateTime
import pl.velvenix.wfppit.session.UserSessionReader

// The session calls of the ZW sync use cases, under the names they use.

/** A 410 from the server drops the stored sync times, so the sync that follows is a full one (as SyncPIs does). */
internal fun UserSessionReader.clearSession() = reset()

internal fun UserSessionReader.resetSyncState() = reset()

internal fun UserSessionReader.setServerTime(time: DateTime?) {
    serverTime = time
}
