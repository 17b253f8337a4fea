package pl.velvenix.wfppit.domain.interactors.sync

import f5.a_2
import hb.b_2
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException
import retrofit2.HttpException

class SyncErrorLogs(
    val syncErrorLogsRepository: SyncErrorLogsRepository
){
    private val logger: b_2 = a_2.z(SyncErrorLogs::class.java)

    suspend operator fun invoke() {
        val syncErrorLogs = syncErrorLogsRepository.getAll()
        // No upload call is made when there are no logs.
        if (syncErrorLogs.isEmpty()) return
        try {
            syncErrorLogsRepository.upload(syncErrorLogs)
            // Logs are cleared only after a successful upload; after an HttpException they stay
            // for the next run.
            syncErrorLogsRepository.clear()
        } catch (e: HttpException) {
            logger.b(e.response().toString(), "syncVerificationResults failed: {}")
            CrashReporter.recordError(SynchronizationException(e.response(), SyncErrorLogType.SYNC_ERROR_LOG.getCode()))
        }
    }
}
