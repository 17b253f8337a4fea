package pl.velvenix.wfppit.domain.interactors.sync.bf

import pl.velvenix.wfppit.session.UserSessionReader

// The session calls of the BF sync use cases, under the names they use. A 410 from the server
// drops the stored sync times, so the sync that follows is a full one (as SyncPIs does).

internal fun UserSessionReader.resetSynchronization() = reset()

internal fun UserSessionReader.clearSyncState() = reset()
