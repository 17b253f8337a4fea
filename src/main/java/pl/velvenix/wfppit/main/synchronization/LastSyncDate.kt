package pl.velvenix.wfppit.main.synchronization

import pl.velvenix.wfppit.session.UserSessionReader

/**
 * The last sync date is kept in the session's userName slot (PersistentUserSession stores it under
 * its last-sync key and reports it as LAST_SYNC_TIME).
 */
fun UserSessionReader.saveLastSyncDate(date: String) {
    userName = date
}

fun UserSessionReader.clearLastSyncDate() {
    userName = null
}
