package pl.velvenix.wfppit.data.network

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import org.slf4j.LoggerFactory

/**
 * Collects the flow; when collecting fails (in the flow or in [action]), the failure is logged and
 * the flow is collected again. Cancellation ends the collection.
 */
suspend fun <T> Flow<T>.collectWithRetry(action: suspend (T) -> Unit) {
    while (true) {
        try {
            collect { action(it) }
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LoggerFactory.getLogger("collectWithRetry").error("collect failed, collecting again", e)
        }
    }
}
