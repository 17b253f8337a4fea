/*
 * Syncs disbursement transactions in the two disbursement flows through PiDataSource, repeating
 * requests until the server stops returning nextPage. Each page adds transactions and
 * ids-to-remove to two insertion-ordered sets. The collected transactions go to deleteAll, early
 * when memory runs low and again after the loop. When a cursor existed, the stored transactions
 * whose ids were listed then go to insertAll. A 410 reply resets the session and reruns the sync.
 */
package pl.velvenix.wfppit.domain.interactors.sync.et

import helpers.freeMemoryPercent
import org.slf4j.LoggerFactory
import java.util.Date
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.PiDataSource
import pl.velvenix.wfppit.data.network.model.DisbursementTransactionModel
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.SynchronizationException

/**
 * Pages through disbursement transactions. The session createdAt is sent as the cursor, and the
 * last page's timestamp is stored as the next createdAt.
 */
class SyncDisbursementTransactions(
        private val disbursementTransactionRepository: PiDataSource,
        private val sessionReader: UserSessionReader
) {
    private val logger = LoggerFactory.getLogger(SyncDisbursementTransactions::class.java)

    suspend operator fun invoke() {
        when (sessionReader.flow) {
            FlowType.DISBURSEMENT_DISTRIBUTION, FlowType.DISBURSEMENT_FINAL_CHECK -> {
                val deadline = sessionReader.createdAt
                // Without a createdAt cursor, createdAtParam is null and every page is fetched, so
                // all stored transactions are cleared first.
                if (deadline == null) disbursementTransactionRepository.clearAll()

                val transactionsList = LinkedHashSet<DisbursementTransactionModel>()
                // Removal ids are gathered across all pages and used only after the loop, and only
                // on a run that had a cursor.
                val deleteList = LinkedHashSet<String>()

                var timestamp: Date? = null
                var nextPage: String? = null
                val createdAtParam = deadline?.let(DateFormats::formatIsoDateTime)
                do {
                    // Requests 100 items per page, with the page size passed before nextPage and
                    // createdAtParam.
                    val response = disbursementTransactionRepository.insertDetails(sessionReader.idToken, 100, nextPage, createdAtParam)
                    val raw = response.raw()
                    if (raw.isSuccessful) {
                        val body = response.body()
                        transactionsList.addAll(body?.transactions.orEmpty())
                        deleteList.addAll(body?.transactionsIdsToRemove.orEmpty())
                        // flush collected transactions early when memory runs low
                        if (Runtime.getRuntime().freeMemoryPercent() < 15f) {
                            disbursementTransactionRepository.deleteAll(transactionsList)
                            // Emptying the set keeps the call after the loop from passing these
                            // transactions a second time.
                            transactionsList.clear()
                        }
                        timestamp = body?.timestamp
                        nextPage = body?.nextPage
                    }
                    else if (raw.code == 410) {
                        // HTTP 410: reset the session and sync again
                        sessionReader.reset()
                        // The rerun reads flow and createdAt again after reset(), so it takes
                        // whatever path the reset session leads to.
                        return invoke()
                    }
                    else {
                        logger.error("syncDisbursementsTransactions failed: {}", "$raw")
                        val ex = SynchronizationException(response, "transactions")
                        CrashReporter.recordError(ex)
                        throw ex
                    }
                } while (nextPage != null)
                disbursementTransactionRepository.deleteAll(transactionsList)

                if (deadline != null) {
                    // Collects into a new ArrayList the stored transactions whose transactionId
                    // was listed on any page. For example, listed ids {a, b} with stored a and c
                    // yield [a].
                    disbursementTransactionRepository.getAll().filterTo(ArrayList()) { it.transactionId in deleteList }
                            .let { disbursementTransactionRepository.insertAll(it) }
                }

                // The last page's timestamp becomes the next cursor. A null timestamp gives Joda's
                // current time.
                sessionReader.createdAt = DateTime(timestamp)
            }
            else -> Unit
        }
    }
}
