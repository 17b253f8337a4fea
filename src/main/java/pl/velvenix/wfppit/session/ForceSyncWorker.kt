/*
 * A background job that, when run, logs the user out with the unsynchronized-data reason and
 * always reports success. Its companion gives a sync period in hours for each country.
 */
package pl.velvenix.wfppit.session

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.di.modules.http.LogoutHelper

class ForceSyncWorker(
    context: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var logoutHelper: LogoutHelper

    /**
     * logoutHelper is lateinit, so it must be injected before doWork runs, or reading it throws.
     */
    override suspend fun doWork(): Result {
        logoutHelper.logout(LogoutHelper.Action.UNSYNCHRONIZED_DATA_EXISTS)
        return Result.success()
    }

    companion object {
        /**
         * Returns hours: 720 (30 days) for Ethiopia, 96 for Lebanon, 48 for any other
         * or null country.
         */
        fun getSyncPeriodHours(country: Country?): Int {
            return when (country) {
                Country.ETHIOPIA -> 30 * 24
                Country.LEBANON -> 4 * 24
                else -> 2 * 24
            }
        }
    }
}
