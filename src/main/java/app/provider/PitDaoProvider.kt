/*
 * Maps the kind number given at construction to one PITDatabase DAO. Each get() casts the injected
 * source to PITDatabase, calls the chosen DAO accessor, passes the result through
 * NetworkUtils.track and returns it. A source that is not a PITDatabase fails the cast with
 * ClassCastException.
 */
package app.provider

import coremodules.CoreModule
import pl.velvenix.wfppit.data.db.PITDatabase
import pl.velvenix.wfppit.data.network.NetworkUtils

// T is the type of the value the caller's provider field holds: the generated Java component uses this class raw.
class PitDaoProvider<T>(
    val helper: CoreModule,
    val source: javax.inject.Provider<*>,
    val kind: Int
) : dagger.internal.Factory<Any> {
    override fun get(): Any {
        return when (kind) {
            0 -> (source.get() as PITDatabase).boxDao().also(NetworkUtils::track)
            1 -> (source.get() as PITDatabase).beneficiaryDao2().also(NetworkUtils::track)
            2 -> (source.get() as PITDatabase).recordDao().also(NetworkUtils::track)
            3 -> (source.get() as PITDatabase).pendingRecordDao().also(NetworkUtils::track)
            4 -> (source.get() as PITDatabase).disbursementTransactionDao().also(NetworkUtils::track)
            5 -> (source.get() as PITDatabase).recordDao2().also(NetworkUtils::track)
            6 -> (source.get() as PITDatabase).officeDao().also(NetworkUtils::track)
            7 -> (source.get() as PITDatabase).paymentInstrumentDao().also(NetworkUtils::track)
            8 -> (source.get() as PITDatabase).itemBatchDao().also(NetworkUtils::track)
            // Any kind outside 0–9, for example 10 or -1, falls to the last branch and gets
            // recordCleanupDao.
            9 -> (source.get() as PITDatabase).deliveryDao().also(NetworkUtils::track)
            else -> (source.get() as PITDatabase).recordCleanupDao().also(NetworkUtils::track)
        }
    }
}
