package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.SyncErrorLogModel

/**
 * Request body for uploading sync error logs to backend
 */
@Serializable
data class SyncErrorLogUploadRequest(
    val errors: List<SyncErrorLogModel>
)
