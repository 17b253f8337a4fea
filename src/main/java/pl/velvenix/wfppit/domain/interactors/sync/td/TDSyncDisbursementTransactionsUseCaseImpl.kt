/*
 * Pulls TD disbursement transactions from the API page by page, 100 per request, from the
 * session's last sync time. It passes them to the repository's deleteAll. A missing last sync time
 * makes this a full sync that first clears every stored transaction. Pages collect in a set that
 * is flushed early when free memory runs low, and the rest is flushed after the last page. On
 * incremental runs, stored records whose ids the server listed go back through insertAll. The last
 * page's timestamp then becomes the new last sync time.
 */
package pl.velvenix.wfppit.domain.interactors.sync.td

import org.slf4j.LoggerFactory
import helpers.freeMemoryPercent
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.DisbursementTransactionRepositoryImpl
import pl.velvenix.wfppit.data.network.model.DisbursementTransactionModel
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.SynchronizationException
import java.util.Date

class TDSyncDisbursementTransactionsUseCaseImpl(
    private val disbursementTransactionRepository: DisbursementTransactionRepositoryImpl,
    private val sessionReader: UserSessionReader
) : TransactionsUseCase {

    private companion object {
        /**
         * Threshold for the mid-loop flush: 12 percent free memory triggers it, while 15 percent
         * does not.
         */
        private const val MEMORY_STEP_DELETE_PERCENT = 15
    }
    
    private val logger = LoggerFactory.getLogger(TDSyncDisbursementTransactionsUseCaseImpl::class.java)

    override suspend operator fun invoke() {
        val lastSyncTime = sessionReader.lastSyncTime
        if (lastSyncTime == null) {
            disbursementTransactionRepository.clearAll()
        }
        // Sets drop entries that compare equal, so an item repeated across pages is passed on
        // once.
        val disbursementTransaction = mutableSetOf<DisbursementTransactionModel>()
        val transactionsIdsToRemove = mutableSetOf<String>()
        // Null asks for the first page; the loop ends once a response carries no next page.
        var nextPage: String? = null
        var timestamp: Date? = null
        do {
            val transactionResponse = disbursementTransactionRepository.disbursementApi.syncTdDisbursement(
                sessionReader.idToken,
                nextPage,
                100,
                lastSyncTime?.let { DateFormats.format(it) }
            )
            if (transactionResponse.raw().isSuccessful) {
                val transactionsResponse = transactionResponse.body()
                // A null body counts as an empty page, and it also leaves nextPage null, which
                // ends the loop.
                disbursementTransaction.addAll(transactionsResponse?.transactions ?: listOf())
                transactionsIdsToRemove.addAll(transactionsResponse?.transactionsIdsToRemove ?: listOf())
                // Below 15 percent free memory, the collected transactions go to deleteAll and the
                // buffer is emptied; otherwise they accumulate until after the loop.
                if (Runtime.getRuntime().freeMemoryPercent() < MEMORY_STEP_DELETE_PERCENT) {
                    disbursementTransactionRepository.deleteAll(disbursementTransaction)
                    disbursementTransaction.clear()
                }
                nextPage = transactionsResponse?.nextPage
                timestamp = transactionsResponse?.timestamp
            } else {
                val response = transactionResponse.raw()
                // On 410 the sync state is reset and the whole sync restarts from scratch,
                // dropping this call's unflushed buffers.
                if (response.code == 410) {
                    sessionReader.resetSyncState()
                    return invoke()
                } else {
                    logger.error("syncDisbursementsTransactions failed: {}", response.toString())
                    val exception = SynchronizationException(transactionResponse, "transactions")
                    CrashReporter.recordError(exception)
                    // Other failures are reported and then thrown, so lastSyncTime keeps its old
                    // value.
                    throw exception
                }
            }
        } while (nextPage != null)
        disbursementTransactionRepository.deleteAll(disbursementTransaction) //delete remaining
        lastSyncTime?.let {
            // Only on incremental runs: stored transactions whose transactionId the server listed
            // are read back and inserted again.
            val refresh = disbursementTransactionRepository.getAll().filterTo(ArrayList()) {
                transactionsIdsToRemove.contains(it.transactionId)
            }
            disbursementTransactionRepository.insertAll(refresh)
        }
        // Timestamp holds the value from the last successful page.
        sessionReader.lastSyncTime = DateTime(timestamp)
    }
}
