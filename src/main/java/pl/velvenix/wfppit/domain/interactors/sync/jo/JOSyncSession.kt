package pl.velvenix.wfppit.domain.interactors.sync.jo

import org.joda.time.DateTime
import pl.velvenix.wfppit.session.UserSessionReader

// The session calls of the JO sync use cases, under the names they use. A 410 from the server
// drops the stored sync times, so the sync that follows is a full one (as SyncPIs does).

/** When the verification data was last synchronized. */
internal fun UserSessionReader.getLastSyncTimestampJV(): DateTime? = refreshTime

internal fun UserSessionReader.saveLastSyncTimestampJV(time: DateTime?) {
    refreshTime = time
}

internal fun UserSessionReader.onCountryNotAvailable() = reset()
