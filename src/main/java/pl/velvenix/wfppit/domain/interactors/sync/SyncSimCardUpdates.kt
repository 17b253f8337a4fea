/*
 * Sends all pending SIM card updates to the payment instruments repository in one call and clears
 * them when it succeeds. If that call fails, the failure is logged and reported, and the same
 * updates are resent in chunks. The chunks are then halved again, carrying forward only the items
 * from chunks that failed. Items that still fail when sent one by one are uploaded as sync error
 * logs and kept as the only pending updates. The chunkSize field is shared state: invoke sets it,
 * and each retry level overwrites it.
 */
package pl.velvenix.wfppit.domain.interactors.sync

import org.slf4j.LoggerFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.coroutines.EmptyCoroutineContext
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.SimCardUpdatesRepository
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.model.SimCardUpdate
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException

class SyncSimCardUpdates(
    private val simCardUpdatesRepository: SimCardUpdatesRepository,
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val syncErrorLogsRepository: SyncErrorLogsRepository,
) {
    private val log = LoggerFactory.getLogger(SyncSimCardUpdates::class.java)

    /**
     * Holds the chunk size of the current retry level and is overwritten on every call to invoke.
     */
    private var chunkSize = 0

    suspend operator fun invoke() {
        val updates = simCardUpdatesRepository.getAll()
        // Starts at half the batch size and is never below 1. For example, 10 updates start with
        // chunks of 5, and a single update gives chunks of 1.
        chunkSize = maxOf(updates.size / 2, 1)
        if (updates.isEmpty()) return

        val result = paymentInstrumentsRepository.updateSimCards(updates)

        when {
            result.isSuccessful -> {
                simCardUpdatesRepository.deleteAll()
                return
            }

            else -> {
                log.error("syncSimCardsUpdates failed: {}", result.raw().toString())
                CrashReporter.recordError(SynchronizationException(result, SyncErrorLogType.SIMCARD_UPDATE.getCode()))
            }
        }

        // Reached only when the full batch failed. The resend works through smaller chunks to
        // isolate the failing items.
        syncChunksAndLogErrors(updates, chunkSize)
    }

    private suspend fun syncChunksAndLogErrors(updates: List<SimCardUpdate>, chunkSize: Int) {
        val possibleProblematicItems = mutableListOf<SimCardUpdate>()
        // Sends the chunks one after another, each inside its own blocking scope, and collects
        // every item from chunks that failed.
        updates.chunked(chunkSize) { chunk ->
            runBlocking(EmptyCoroutineContext) {
                val result = paymentInstrumentsRepository.updateSimCards(chunk)

                when {
                    result.isSuccessful -> {
                        // Sent successfully, so the chunk is not kept as pending.
                    }

                    else -> possibleProblematicItems.addAll(chunk)
                }
            }
        }

        // If every chunk succeeded, all pending updates were delivered, so the local store is
        // emptied.
        if (possibleProblematicItems.isEmpty()) {
            simCardUpdatesRepository.deleteAll()
            return
        }

        // Narrow down the failing items by retrying them in smaller chunks;
        // items that still fail on their own are reported as sync errors.
        if (chunkSize > 1) {
            // Only the failed items are retried, with half the current chunk size as the new chunk
            // size (a chunk size of 3 gives a size of 1).
            this.chunkSize = maxOf(chunkSize / 2, 1)
            syncChunksAndLogErrors(possibleProblematicItems, this.chunkSize)
        } else if (chunkSize == 1)  {
            // Each item that still fails alone is logged as JSON. Replacing the store contents
            // leaves only these items pending, while items that succeeded are dropped.
            syncErrorLogsRepository.upload(possibleProblematicItems.map { update -> SyncErrorLog(SyncErrorLogType.SIMCARD_UPDATE, Json.encodeToString(update), null) })
            simCardUpdatesRepository.deleteAll()
            simCardUpdatesRepository.addAll(possibleProblematicItems)
        }
    }
}
