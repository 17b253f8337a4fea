/*
 * Uploads every stored sync error log in one batch and clears the local store only once the upload
 * returns. An HttpException is logged and sent to the crash reporter, leaving the logs stored for
 * the next run; other exceptions propagate to the caller.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import org.slf4j.LoggerFactory
import org.slf4j.Logger
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException
import retrofit2.HttpException

class SyncErrorLogs(
    val syncErrorLogsRepository: SyncErrorLogsRepository
){
    private val logger: Logger = LoggerFactory.getLogger(SyncErrorLogs::class.java)

    suspend operator fun invoke() {
        val syncErrorLogs = syncErrorLogsRepository.getAll()
        // Nothing stored means no network call.
        if (syncErrorLogs.isEmpty()) return
        try {
            syncErrorLogsRepository.upload(syncErrorLogs)
            syncErrorLogsRepository.clear()
        } catch (e: HttpException) {
            logger.error("syncVerificationResults failed: {}", e.response().toString())
            CrashReporter.recordError(SynchronizationException(e.response(), SyncErrorLogType.SYNC_ERROR_LOG.getCode()))
        }
    }
}
