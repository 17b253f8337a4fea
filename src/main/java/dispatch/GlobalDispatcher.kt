/*
 * Sends every block to DefaultScheduler.scheduler as non-blocking work; J passes false and r0
 * passes true as the final argument.
 */
package dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.y_2

object GlobalDispatcher : y_2() {

    override fun J(context: CoroutineContext, block: Runnable) {
        DefaultScheduler.scheduler.c(block, TaskContexts.NON_BLOCKING,false)
    }

    override fun r0(context: CoroutineContext, block: Runnable) {
        DefaultScheduler.scheduler.c(block, TaskContexts.NON_BLOCKING,true)
    }
}
