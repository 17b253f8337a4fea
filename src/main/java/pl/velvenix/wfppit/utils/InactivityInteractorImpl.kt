/*
 * Runs two independent timers on the main thread, each firing its own callback once after its own
 * delay. Both delays count from the same start call, so the second timer does not wait for the
 * first. start cancels any pending pair before relaunching, which lets repeated calls reset the
 * inactivity clock, while cancel stops both without firing. The companion Factory builds instances
 * from the same four values.
 */
package pl.velvenix.wfppit.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InactivityInteractorImpl(
    private val firstTimeout: Long,
    private val secondTimeout: Long,
    private val onFirstTimeout: () -> Unit,
    private val onSecondTimeout: () -> Unit
) : InactivityInteractor {
    private var firstJob: Job? = null
    private var secondJob: Job? = null

    /**
     * With timeouts 30000 and 60000, a start at t=0 fires the first callback at 30 s and the
     * second at 60 s, unless start or cancel runs again before then.
     */
    override fun start() {
        firstJob?.cancel()
        secondJob?.cancel()
        // Each timer runs in its own scope so that a failure in one does not cancel the other
        firstJob = CoroutineScope(Dispatchers.Main).launch {
            delay(firstTimeout)
            onFirstTimeout()
        }
        secondJob = CoroutineScope(Dispatchers.Main).launch {
            delay(secondTimeout)
            onSecondTimeout()
        }
    }

    override fun cancel() {
        firstJob?.cancel()
        secondJob?.cancel()
    }

    companion object Factory : InactivityInteractor.InactivityInteractorFactory {
        override fun create(firstTimeout: Long, secondTimeout: Long, onFirstTimeout: () -> Unit, onSecondTimeout: () -> Unit): InactivityInteractorImpl {
            return InactivityInteractorImpl(
                firstTimeout = firstTimeout,
                secondTimeout = secondTimeout,
                onFirstTimeout = onFirstTimeout,
                onSecondTimeout = onSecondTimeout
            )
        }
    }
}
