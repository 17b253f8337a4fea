/*
 * Keeps sync error logs in a local database through the DAO, reads them back as domain objects,
 * and sends a list of them to the error report API. Saving stores each log's action as its code
 * with a null id; reading turns that code back into the enum. Uploading and clearing are separate
 * calls, so the caller decides when stored logs are removed.
 */
package pl.velvenix.wfppit.data.network

import app.data.entity.SyncErrorLogEntity
import app.enums.EnumLookup
import pl.velvenix.wfppit.data.db.dao.SyncErrorLogDao
import pl.velvenix.wfppit.data.network.model.SyncErrorLogModel
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import retrofit2.Response

class SyncErrorLogsRepository(private val dao: SyncErrorLogDao, private val api: ErrorReportApi) {

    suspend fun saveSyncErrorLogs(logs: List<SyncErrorLog>) {
        val entities = logs.map { log ->
            SyncErrorLogEntity(id = null, syncAction = log.syncAction.getCode(), error = log.error)
        }
        dao.insertList(ArrayList(entities))
    }

    suspend fun getAll(): List<SyncErrorLog> {
        val entities = dao.getAll()
        return entities.map { entity ->
            // Unknown stored action names fall back to the generic type
            val syncAction = EnumLookup.lookup(SyncErrorLogType::class.java, entity.syncAction).getEnumOrNull() as SyncErrorLogType?
                ?: SyncErrorLogType.GENERIC
            SyncErrorLog(syncAction, entity.error, entity.id)
        }
    }

    /**
     * Returns the raw Response, so the caller must check the status before treating the upload as
     * done.
     */
    suspend fun upload(logs: List<SyncErrorLog>): Response<Void> {
        val models = logs.map { SyncErrorLogModel(it) }
        val request = SyncErrorLogUploadRequest(errors = models)
        return api.uploadErrorLog(request)
    }

    /**
     * Deletes every stored log, whether or not it was uploaded.
     */
    suspend fun clear() = dao.deleteAll()
}
