/*
 * Dispatches blocks onto a CoroutineScheduler built from the given pool sizes, idle keep-alive and
 * name. J and r0 both hand the block to scheduler.e, and r0 also sets tailDispatch. Both are
 * final, so subclasses keep this routing.
 */
package dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.scheduling.CoroutineScheduler
import kotlinx.coroutines.u0_2

open class SchedulerDispatcher : u0_2 {

    val scheduler: CoroutineScheduler

    constructor(corePoolSize: Int, maxPoolSize: Int, idleKeepAliveNs: Long, schedulerName: String) : super(){
        scheduler = CoroutineScheduler(corePoolSize, maxPoolSize, idleKeepAliveNs, schedulerName)
    }

    final override fun J(context: CoroutineContext, block: Runnable) {
        scheduler.e(block)
    }

    final override fun r0(context: CoroutineContext, block: Runnable) {
        scheduler.e(block, tailDispatch = true)
    }

}
