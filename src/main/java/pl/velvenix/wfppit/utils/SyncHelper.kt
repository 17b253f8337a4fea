package pl.velvenix.wfppit.utils

import androidx.lifecycle.MutableLiveData
import org.joda.time.DateTime
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.session.UserSessionReader

/**
 * Carries the state of the running synchronization to the screens that observe syncStatus (the
 * drawer's sync icon, the logout guard). Values are posted, so workers may set them. A failed sync
 * stores its time in the session, where the drawers read the last failed sync.
 */
class SyncHelper(private val sessionReader: UserSessionReader) {
    val logger: Logger = LoggerFactory.getLogger(SyncHelper::class.java)

    val syncStatus = MutableLiveData(SyncStatus.INACTIVE)

    /**
     * true starts a sync; false ends it, with the error it failed with or null when it completed.
     */
    fun setSyncInProgress(inProgress: Boolean, throwable: Throwable?) {
        syncStatus.postValue(
            when {
                inProgress -> SyncStatus.SYNC_IN_PROGRESS
                throwable != null -> SyncStatus.SYNC_WITH_ERROR
                else -> SyncStatus.SYNC_COMPLETED
            }
        )
    }

    fun notifySyncFailed(byLogin: Boolean, throwable: Throwable?) {
        logger.error("sync failed (started by login: {})", byLogin, throwable)
        sessionReader.currency = dateTimeFormatter.print(DateTime())
        syncStatus.postValue(SyncStatus.SYNC_WITH_ERROR)
    }

    enum class SyncStatus {
        INACTIVE,
        SYNC_IN_PROGRESS,
        SYNC_COMPLETED,
        SYNC_WITH_ERROR
    }
}
