/*
 * Serializable error message tagged with the sync action it belongs to.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class SyncErrorLog(
    val syncAction: SyncErrorLogType,
    val error: String,
    val id: Int? = null,
)
