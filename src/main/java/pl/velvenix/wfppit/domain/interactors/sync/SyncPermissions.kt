/*
 * Checks that the signed-in user's permissions still match the session: it fetches the current
 * user from the API and compares that user's permission list with the one held by the session
 * reader. A failed request is logged, reported to CrashReporter and rethrown as
 * SynchronizationException; a mismatch logs the user out before throwing
 * PermissionsChangedException.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.data.NetworkDataSource
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.PermissionsChangedException
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncPermissions(
    private val sessionReader: UserSessionReader,
    private val loginRepository: NetworkDataSource,
    private val logoutHelper: LogoutHelper,
) {
    suspend operator fun invoke() {
        val response = loginRepository.api.getCurrentUser()
        if (!response.isSuccessful) {
            logger.error("syncPermissions failed: {}", response.raw().toString())

            val exception = SynchronizationException(response, "permissions")
            CrashReporter.recordError(exception)
            throw exception
        }

        // A missing body or user yields an empty list, so any session that holds permissions is
        // then treated as changed.
        val permissions = response.body()?.user?.permissions ?: emptyList()
        if (permissions != sessionReader.permissions) {
            logger.warn("Permissions are different!")
            logoutHelper.logout(LogoutHelper.Action.PERMISSIONS_CHANGED)
            throw PermissionsChangedException()
        }
    }

    private val logger = LoggerFactory.getLogger(SyncPermissions::class.java)
}
