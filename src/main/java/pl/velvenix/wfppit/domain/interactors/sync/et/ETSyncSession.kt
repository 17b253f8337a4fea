package pl.velvenix.wfppit.domain.interactors.sync.et

import pl.velvenix.wfppit.session.UserSessionReader

// The session calls of the ET sync use cases, under the names they use. A 410 from the server
// drops the stored sync times, so the sync that follows is a full one (as SyncPIs does).

internal fun UserSessionReader.clearSession() = reset()
