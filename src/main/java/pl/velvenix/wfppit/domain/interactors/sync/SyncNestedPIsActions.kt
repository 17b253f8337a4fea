package pl.velvenix.wfppit.domain.interactors.sync

import org.slf4j.LoggerFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import pl.velvenix.wfppit.data.NestedPIActionsRepository
import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.SyncErrorLogsRepository
import pl.velvenix.wfppit.domain.model.NestedPIAction
import pl.velvenix.wfppit.domain.model.SyncErrorLog
import pl.velvenix.wfppit.domain.model.SyncErrorLogType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SynchronizationException
import retrofit2.Response
import kotlin.math.max

class SyncNestedPIsActions(
    private val nestedPIActionsRepository: NestedPIActionsRepository,
    private val nestedPaymentInstrumentsRepository: NestedPaymentInstrumentsRepository,
    private val syncErrorLogsRepository: SyncErrorLogsRepository
) {

    private val log = LoggerFactory.getLogger(SyncNestedPIsActions::class.java)
    var chunkSize = 0

    suspend operator fun invoke() {
        val currentPIsActions = nestedPIActionsRepository.getAll()
        // Chunks start at half the batch, at least 1. For example, 5 actions give chunks of 2, 2
        // and 1, and a single action gives a chunk of 1.
        chunkSize = max(currentPIsActions.size / 2, 1)

        if (currentPIsActions.isNotEmpty()) {
            val response: Response<out Any?> = nestedPaymentInstrumentsRepository.sendActions(currentPIsActions)
            if (!response.isSuccessful) {
                log.error("syncNestedPIActions failed: {}", response.toString())
                CrashReporter.recordError(SynchronizationException(response, SyncErrorLogType.NESTED_PI_ACTIONS.getCode()))
                // The whole batch was rejected, so it is resent in smaller chunks to isolate the
                // actions that fail.
                syncChunksAndLogErrors(currentPIsActions, chunkSize)
            } else {
                // Stored actions are cleared after the server accepts the full batch.
                nestedPIActionsRepository.clear()
            }
        }
    }

    // Resends the actions in chunks, halving the chunk size for failed ones until
    // single failing actions remain, which are then stored as sync error logs.
    private suspend fun syncChunksAndLogErrors(
        currentPIsActions: MutableList<NestedPIAction>, chunkSize: Int
    ) {
        val possibleProblematicItems = ArrayList<NestedPIAction>()

        // The chunked transform is not a suspend lambda, so each send runs in runBlocking.
        currentPIsActions.chunked(chunkSize) { chunkedList ->
            runBlocking {
                val response = nestedPaymentInstrumentsRepository.sendActions(chunkedList)
                if (!response.isSuccessful) {
                    possibleProblematicItems.addAll(chunkedList)
                } else {
                    // Accepted chunks are not kept in the local store.
                }
            }
        }

        if (possibleProblematicItems.isNotEmpty()) {
            if (chunkSize > 1) {
                // The next chunk size is half the smaller of the failed count and the current chunk
                // size, at least 1. For example, 4 failed actions in chunks of 4 are resent in chunks of 2.
                val newChunkSize: Int = (minOf(possibleProblematicItems.size, chunkSize) / 2).coerceAtLeast(1)
                // Keeps the public chunkSize equal to the size used in the current pass.
                this.chunkSize = newChunkSize
                syncChunksAndLogErrors(possibleProblematicItems, newChunkSize)
            } else if(chunkSize == 1) {
               // Each rejected action becomes one error log holding its JSON encoding.
               syncErrorLogsRepository.saveSyncErrorLogs(possibleProblematicItems.map { action ->
                   SyncErrorLog(
                       SyncErrorLogType.NESTED_PI_ACTIONS,
                       Json.encodeToString(action),
                       null
                   )
               } as ArrayList<SyncErrorLog>)
                nestedPIActionsRepository.clear()
                nestedPIActionsRepository.save(possibleProblematicItems)
            }
        } else {
            // Every remaining action was accepted.
            nestedPIActionsRepository.clear()
        }
    }
}
