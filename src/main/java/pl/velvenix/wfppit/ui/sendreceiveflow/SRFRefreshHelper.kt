/*
 * Relays refresh requests: refresh() emits Unit on refreshEvents from GlobalScope and then clears
 * refreshing.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SRFRefreshHelper {
    val refreshEvents: SharedFlow<Unit>

    /**
     * No replay or buffer, so an emission made while nothing collects is dropped.
     */
    private val refreshSignal = MutableSharedFlow<Unit>()

    var refreshing = false

    init {
        refreshEvents = refreshSignal.asSharedFlow()
    }

    fun refresh() {
        GlobalScope.launch {
            refreshSignal.emit(Unit)
            refreshing = false
        }
    }
}
