package pl.velvenix.wfppit.domain.interactors.sync.td

import org.joda.time.DateTime
import pl.velvenix.wfppit.session.UserSessionReader

// The session calls of the TD sync use cases, under the names they use. A 410 from the server
// drops the stored sync times, so the sync that follows is a full one (as SyncPIs does).

/** When the disbursement transactions were last synchronized. */
internal var UserSessionReader.lastSyncTime: DateTime?
    get() = createdAt
    set(time) {
        createdAt = time
    }

internal fun UserSessionReader.resetSyncState() = reset()
