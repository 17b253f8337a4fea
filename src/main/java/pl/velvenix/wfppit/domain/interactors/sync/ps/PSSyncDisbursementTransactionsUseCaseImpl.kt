/*
 * Pulls disbursement transactions from the PS sync endpoint page by page and writes what it
 * receives through the repository. It reads the last sync time from the session. When there is
 * none, it clears the repository and requests everything; otherwise it sends that time as an ISO
 * string to get only changes. Each page of up to 100 records adds transactions and ids to two
 * sets, and the loop follows nextPage until it is null. A 410 response resets the stored time and
 * restarts as a full sync, and the last page's timestamp becomes the new sync time.
 */
package pl.velvenix.wfppit.domain.interactors.sync.ps

import helpers.freeMemoryPercent
import org.slf4j.LoggerFactory
import java.util.Date
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.DisbursementTransactionRepositoryImpl
import pl.velvenix.wfppit.data.network.model.DisbursementTransactionModel
import pl.velvenix.wfppit.domain.model.TransactionVariant
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException
import pl.velvenix.wfppit.utils.formatIsoDateTime

class PSSyncDisbursementTransactionsUseCaseImpl(
    private val repository: DisbursementTransactionRepositoryImpl,
    private val sessionReader: UserSessionReader
) : PSSyncDisbursementTransactionsUseCase {

    override suspend operator fun invoke() {
        val lastSyncTime = sessionReader.getTransactionsSyncTime()
        // A missing sync time makes this a full sync; the same flag later decides whether the
        // id-filtered reinsertion step runs.
        val syncDbAll = lastSyncTime == null
        if (syncDbAll) {
            repository.clearAll()
        }
        // Overwritten by every page, so only the value from the last page reaches the save at the
        // end.
        var timestamp: Date? = null
        val toRemove =
            mutableSetOf<DisbursementTransactionModel>()
        val removedTransactions =
            mutableSetOf<String?>()
        var nextPage: String? = null
        // The first request sends a null cursor; each later one sends the nextPage value returned
        // by the previous response.
        do {
            val response = repository.disbursementApi.syncPsDisbursement(
                sessionReader.idToken,
                TransactionVariant.variantCodesFor(sessionReader.permissions),
                nextPage,
                100,
                lastSyncTime?.let { formatIsoDateTime(it) }
            )

            if (!response.isSuccessful) {
                // Any failure code other than 410 is logged, recorded with CrashReporter and
                // thrown, which ends the sync before the sync time is saved.
                if (response.code() != 410) {
                    logger.error("syncDisbursementsTransactions failed: {}", response.raw().toString())
                    throw SynchronizationException(response, "transactions").also {
                        CrashReporter.recordError(it)
                    }
                }
                // 410: the stored sync time is rejected, so reset it and run a full sync
                sessionReader.resetTransactionsSyncTime()
                // After the reset, this call reads a null sync time, so it clears the repository
                // and starts again from the first page; the return stops this run from going on
                // with its partly filled sets.
                invoke()
                return
            }

            (response.body()?.transactions ?: emptyList()).also {
                toRemove.addAll(it)
            }

            removedTransactions.addAll(response.body()?.transactionsIdsToRemove ?: emptyList())

            // Flush collected pages early when memory runs low
            if (Runtime.getRuntime().freeMemoryPercent() < 15.0f) {
                repository.deleteAll(toRemove)
                toRemove.clear()
            }
            nextPage = response.body()?.nextPage
            timestamp = response.body()?.timestamp
        } while (null != nextPage)

        // Writes whatever is left after the last page, which is every collected record when no
        // early flush happened.
        repository.deleteAll(toRemove)

        if (!syncDbAll) {
            repository.getAll()
                .filterTo(ArrayList()) { it.transactionId in (removedTransactions) }
                .also {
                    repository.insertAll(it)
                }
        }

        // Reached only after every page succeeded, so a thrown exception leaves the previous sync
        // time stored.
        sessionReader.saveTransactionsSyncTime(DateTime(timestamp))
    }

    private val logger = LoggerFactory.getLogger(PSSyncDisbursementTransactionsUseCaseImpl::class.java)

    private companion object

}
