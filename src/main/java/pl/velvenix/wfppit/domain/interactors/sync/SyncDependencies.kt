/*
 * Groups the three sync helpers and the session reader so they can be passed around as one value.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import pl.velvenix.wfppit.session.UserSessionReader

class SyncDependencies(
    val syncPIs: SyncPIs,
    val syncNestedPIs: SyncNestedPIs,
    val sessionReader: UserSessionReader
)
