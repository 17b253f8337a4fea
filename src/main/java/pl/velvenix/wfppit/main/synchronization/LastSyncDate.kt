package pl.velvenix.wfppit.main.synchronization

import pl.velvenix.wfppit.session.UserSessionReader

/**
 * The last sync date is kept in the session's userName slot (PersistentUserSession stores it under
 * its last-sync key and reports it as LAST_SYNC_TIME).
 */
fun UserSessionReader.saveLastSyncDate(date: String) {
    userName = date
}

/** A full sync (a site or flow change) also forgets each data refresh time, so the new site's data is fetched in full. */
fun UserSessionReader.clearLastSyncDate() {
    userName = null
    reset()
}
